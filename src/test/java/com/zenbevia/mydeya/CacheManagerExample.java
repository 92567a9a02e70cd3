/*
 * Writes a login, push token, user id and registration state through a CacheManager built on the
 * Robolectric application Context, printing whether a user exists before and after those writes,
 * then reads the stored user back and prints each of its fields.
 */
package com.zenbevia.mydeya;

import android.content.Context;

import com.zenbevia.mydeya.Storage.CacheManager;
import com.zenbevia.mydeya.Types.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shows how the app uses the storage library. Robolectric plays the host and hands in the
 * application Context. Run it alone with: mvn -B test -Dtest=CacheManagerExample
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        CacheManager cacheManager = new CacheManager(context);

        System.out.println("isExistUser before: " + cacheManager.isExistUser());
        cacheManager.updateLogin("ann@example.com");
        cacheManager.updateGCMToken("gcm-token-123");
        cacheManager.updateUserId("42");
        // The state is a string, not a boolean, and it comes back as successRegistration.
        cacheManager.updateState("true");
        System.out.println("isExistUser after: " + cacheManager.isExistUser());

        User user = cacheManager.getUser();
        System.out.println("id: " + user.id);
        System.out.println("login: " + user.login);
        // No write in this run sets the password.
        System.out.println("password: " + user.password);
        System.out.println("token: " + user.token);
        System.out.println("userId: " + user.userId);
        System.out.println("successRegistration: " + user.successRegistration);
    }
}
