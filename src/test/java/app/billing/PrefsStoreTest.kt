/*
 * Runs PrefsStore on a real shared-preferences file, with its prefs and editor fields set by hand.
 */
package app.billing

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Splash, Language and Onboarding route by the first-launch flag that MainActivity clears. */
@RunWith(RobolectricTestRunner::class)
class PrefsStoreTest {

    @Test
    fun firstLaunchLastsUntilMainClearsTheFirstOpenFlag() {
        val context = RuntimeEnvironment.getApplication()
        // Both fields are set before any read, and the editor comes from the same preferences, so
        // its writes show in later reads.
        val store = PrefsStore().apply {
            prefs = context.getSharedPreferences("prefs_store_test", Context.MODE_PRIVATE)
            prefsEditor = prefs.edit()
        }
        // On an empty file the defaults count as a first launch.
        assertTrue(store.isFirstLaunch())
        assertFalse(store.isFirstLaunchDone())

        // MainActivity's write on its first open.
        store.editor.putBoolean("FIRST_TIE_OPEN", false).apply()

        // After that one FIRST_TIE_OPEN write, all three checks flip together.
        assertFalse(store.isFirstLaunch())
        assertFalse(store.isFirstOpen())
        assertTrue(store.isFirstLaunchDone())
    }
}
