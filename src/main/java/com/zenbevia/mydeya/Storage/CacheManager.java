/*
 * Caches one user record in a local SQLite table, always the row whose id is 0. Each update method
 * wraps a single column in ContentValues and passes it to insertUser, which inserts the row when
 * isExistUser finds none and otherwise updates it in place. getUser reads that row back through
 * createUserFromCursor, or returns null. isExistUser, getUser and insertUser each open a fresh
 * DataBase helper and close that connection before returning.
 */
package com.zenbevia.mydeya.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenbevia.mydeya.Types.User;

public class CacheManager {


    /**
     * Used to build a new DataBase helper on every call.
     */
    private Context context;

    public CacheManager(Context context) {
        this.context = context;
    }


    /**
     * Returns true only when the id 0 row is present; any exception is logged and returns false,
     * so an error looks the same as an empty table.
     */
    public boolean isExistUser() {

        SQLiteDatabase database = new DataBase(this.context).getWritableDatabase();
        Cursor cursor = null;
        try {

            database.beginTransaction();
            String sql = "SELECT * FROM deya_user WHERE id = ? ";

            cursor = database.rawQuery(sql, new String[]{"0"});

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after the early return inside the try, so the cursor and connection are
            // released whichever way the method exits.
            database.endTransaction();
            if (cursor != null)
                cursor.close();
            database.close();
        }

        return false;
    }

    /**
     * Returns null both when the id 0 row is missing and when the query throws.
     */
    public User getUser() {

        SQLiteDatabase database = new DataBase(this.context).getWritableDatabase();
        Cursor cursor = null;

        try {
            database.beginTransaction();
            String sql = "SELECT * FROM deya_user WHERE id = ?";

            cursor = database.rawQuery(sql, new String[]{"0"});

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    return createUserFromCursor(cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();

            if (cursor != null)
                cursor.close();
            database.close();
        }
        return null;


    }

    /**
     * On a first write the new row gets id 0 and its other columns stay null.
     */
    public boolean updateGCMToken(String token) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("token", token);

            return insertUser(cv);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean updateUserId(String userId) {

        try {
            ContentValues cv = new ContentValues();
            cv.put("userId", userId);
            return insertUser(cv);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public boolean updateLogin(String login) {

        try {
            ContentValues cv = new ContentValues();
            cv.put("login", login);
            return insertUser(cv);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public boolean updateState(String state) {

        try {
            ContentValues cv = new ContentValues();
            cv.put("successful_registration", state);
            return insertUser(cv);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Inserts or updates the id 0 row from the given values; when it inserts, id is added to the
     * caller's ContentValues.
     */
    public boolean insertUser(ContentValues cv) {

        DataBase db_help = new DataBase(context);
        try (SQLiteDatabase database = db_help.getWritableDatabase()) {

            boolean isExistUser = isExistUser();

            if (!isExistUser) {
                cv.put("id", 0);
                long rowId = database.insert("deya_user", null, cv);
                // insert returns -1 on failure, so any non-negative row id counts as success.
                return rowId >= 0;

            }

            // Only the columns present in cv are overwritten; the row's other columns keep their
            // values.
            int rowsAffected = database.update("deya_user", cv, "id = ?", new String[]{"0"});

            // Проверяем результат выполнения запроса
            if (rowsAffected == 1) {
                // Если запись обновлена
                return true;

            } else {
                // Если запись не найдена или не обновлена
                return false;

            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Reads each column by name, so the table's column order does not matter; the values go to
     * User's constructor in its declared order.
     */
    private User createUserFromCursor(Cursor cursor) {
        return new User(
                cursor.getInt(cursor.getColumnIndex("id")),
                cursor.getString(cursor.getColumnIndex("login")),
                cursor.getString(cursor.getColumnIndex("password")),
                cursor.getString(cursor.getColumnIndex("token")),
                cursor.getString(cursor.getColumnIndex("userId")),
                cursor.getString(cursor.getColumnIndex("successful_registration"))
        );
    }

}
