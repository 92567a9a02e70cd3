/*
 * Creates and opens the Deya.db SQLite file holding the deya_user table that CacheManager reads
 * and writes. onCreate builds the table on first open, and a raised DATABASE_VERSION makes
 * onUpgrade drop and rebuild it, discarding the cached user.
 */
package com.zenbevia.mydeya.Storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Raising this number triggers onUpgrade on the next open.
     */
    private final static int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "Deya.db";



    public DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Opens the same file and version as the one-argument constructor; the name, factory and
     * version arguments are not applied.
     */
    public DataBase(Context applicationContext, String mydeya_db, SQLiteDatabase.CursorFactory factory, int version) {
        super(applicationContext, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS deya_user ( " +
                "id INTEGER PRIMARY KEY NOT NULL," +
                "login TEXT," +
                "password TEXT," +
                "token TEXT," +
                "userId TEXT," +
                "successful_registration TEXT);";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (newVersion > oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS hmp_user");
            db.execSQL("DROP TABLE IF EXISTS deya_user");
            onCreate(db);
        }
    }

}
