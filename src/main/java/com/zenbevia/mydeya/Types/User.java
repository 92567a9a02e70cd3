/*
 * Holds one cached user row, filled by CacheManager with each deya_user column.
 */
package com.zenbevia.mydeya.Types;

public class User {


    public int id;
    public String login;
    public String password;
    public String token;
    public String userId;

    /**
     * Holds the successful_registration column text.
     */
    public String successRegistration;





    public User(int id, String login, String password, String token,String userId,String registration) {
        this.id = id;
        this.login = login;
        this.password = password;
        this.token = token;
        this.userId = userId;
        this.successRegistration = registration;
    }
}
