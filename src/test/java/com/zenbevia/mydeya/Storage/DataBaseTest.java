/*
 * Builds an older Deya.db by hand, at version 3 with a cached user row and an hmp_user table, then
 * opens it through DataBase and checks the result: version 4, the Deya.db path, no hmp_user table
 * and no cached user.
 */
package com.zenbevia.mydeya.Storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    @Test
    public void olderFileLosesTheCachedUserAndOpensAtVersion4() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("Deya.db"), null);
        old.execSQL("CREATE TABLE deya_user (id INTEGER PRIMARY KEY, login TEXT)");
        old.execSQL("INSERT INTO deya_user (id, login) VALUES (0, 'ann')");
        old.execSQL("CREATE TABLE hmp_user (id INTEGER)");
        old.setVersion(3);
        old.close();

        // Opening here runs the upgrade, and the asserts below show that the name and version
        // passed in do not decide the file or the version.
        SQLiteDatabase db = new DataBase(context, "other.db", null, 9).getWritableDatabase();
        assertEquals(4, db.getVersion());
        assertEquals(context.getDatabasePath("Deya.db").getPath(), db.getPath());
        assertEquals(0, db.rawQuery("SELECT name FROM sqlite_master WHERE name = 'hmp_user'", null).getCount());
        db.close();

        assertFalse(new CacheManager(context).isExistUser());
    }
}
