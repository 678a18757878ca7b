package app.ui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {

    @Test
    public void missingKeysReadAsDefaultsUntilPutAndAfterRemove() {
        UserPrefs.init(RuntimeEnvironment.getApplication());

        assertEquals("", UserPrefs.getString("prefs_test_id"));
        assertEquals(0, UserPrefs.getInt("prefs_test_count"));
        assertEquals(0L, UserPrefs.getLong("prefs_test_time"));
        assertFalse(UserPrefs.getBoolean("prefs_test_flag"));
        assertEquals("x", UserPrefs.getString("prefs_test_id", "x"));

        UserPrefs.putString("prefs_test_id", "u1");
        UserPrefs.putBoolean("prefs_test_flag", true);
        assertEquals("u1", UserPrefs.getString("prefs_test_id"));
        assertTrue(UserPrefs.getBoolean("prefs_test_flag"));

        UserPrefs.remove("prefs_test_id");
        assertEquals("", UserPrefs.getString("prefs_test_id"));
    }
}
