/*
 * Tests CacheManager against a single cached user row: updates and inserts land in one row with id
 * 0, getUser maps each column to a User field or returns null when no row exists, and isExistUser
 * turns true after the first write. A write naming an unknown column returns false and leaves
 * stored data unchanged. Several tests rely on starting with no stored user.
 */
package com.zenbevia.mydeya.Storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.zenbevia.mydeya.Types.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own CacheManager.
     */
    private final CacheManager cache = new CacheManager(RuntimeEnvironment.getApplication());

    @Test
    public void updatesWriteOneRowAndKeepTheOtherColumns() {
        assertTrue(cache.updateLogin("ann"));
        assertTrue(cache.updateGCMToken("tok"));
        assertTrue(cache.updateUserId("u7"));
        assertTrue(cache.updateState("true"));
        // Updating login again changes that column of the same row, while token, user id and state
        // stay as written.
        assertTrue(cache.updateLogin("bob"));

        User user = cache.getUser();
        assertEquals(0, user.id);
        assertEquals("bob", user.login);
        assertEquals("tok", user.token);
        assertEquals("u7", user.userId);
        assertEquals("true", user.successRegistration);
    }

    @Test
    public void getUserReadsEveryColumnOrNull() {
        assertNull(cache.getUser());

        ContentValues cv = new ContentValues();
        cv.put("login", "ann");
        cv.put("password", "pw");
        cv.put("token", "tok");
        cv.put("userId", "u7");
        // Keys are table column names, and successful_registration is read back as
        // successRegistration.
        cv.put("successful_registration", "yes");
        assertTrue(cache.insertUser(cv));

        User user = cache.getUser();
        assertEquals(0, user.id);
        assertEquals("ann", user.login);
        assertEquals("pw", user.password);
        assertEquals("tok", user.token);
        assertEquals("u7", user.userId);
        assertEquals("yes", user.successRegistration);
    }

    @Test
    public void isExistUserAfterTheFirstWrite() {
        assertFalse(cache.isExistUser());
        assertTrue(cache.updateUserId("u7"));
        assertTrue(cache.isExistUser());
    }

    @Test
    public void writeOfAMissingColumnGivesFalseAndChangesNothing() {
        ContentValues bad = new ContentValues();
        bad.put("login", "eve");
        bad.put("nickname", "x");

        assertFalse(cache.insertUser(bad));
        assertFalse(cache.isExistUser());

        assertTrue(cache.updateLogin("ann"));
        // Even with a row present, the failed insert keeps login at ann.
        assertFalse(cache.insertUser(bad));
        assertEquals("ann", cache.getUser().login);
    }
}
