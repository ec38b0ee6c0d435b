/*
 * Feeds lists of dot indices into the pattern view model's eventHandler, backed by a real
 * PrefsStore and a PinStorage set to the media vault module.
 */
package app.lock.viewmodel

import android.content.Context
import app.billing.PrefsStore
import app.media2.PinStorage
import lockmodel.LockModuleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The vault's pattern set-up: a draw of four dots or more, repeated alike, is stored under the vault's key. */
@RunWith(RobolectricTestRunner::class)
class PatternLockViewModelTest {

    @Test
    fun vaultPatternIsStoredOnlyAfterAMatchingRepeat() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pattern_test", Context.MODE_PRIVATE)
        val store = PrefsStore().apply { this.prefs = prefs; prefsEditor = prefs.edit() }
        // With MEDIA_VAULT as the module, the pattern is expected under mileZaPinCode, and
        // mainPinCode must stay empty.
        val pins = PinStorage(store).apply { moduleType = LockModuleType.MEDIA_VAULT }
        val draw = PatternLockViewModel(pins).eventHandler

        assertFalse(draw.canSelect(arrayListOf(0, 1, 2)))          // too short
        assertTrue(draw.canSelect(arrayListOf(0, 1, 2, 5)))        // first draw
        // A differing repeat is refused and stores nothing, yet the later matching repeat still
        // succeeds, so the first draw is kept.
        assertFalse(draw.canSelect(arrayListOf(0, 3, 6, 7)))       // repeat differs
        assertEquals("", prefs.getString("mileZaPinCode", ""))
        assertTrue(draw.canSelect(arrayListOf(0, 1, 2, 5)))        // repeat matches

        // The stored pattern is the dot indices joined without a separator: [0, 1, 2, 5] becomes
        // "0125".
        assertEquals("0125", prefs.getString("mileZaPinCode", ""))
        assertEquals("", prefs.getString("mainPinCode", ""))
    }
}
