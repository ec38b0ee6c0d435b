/*
 * Tests the pattern lock flows of the vault (MileZaActivity) and of the app locker
 * (AppLockerActivity) under Robolectric. A pattern is not drawn: it is passed to the view model's
 * event handler as a list of cell ids, and the stored pattern is those ids joined as text, so
 * 0,1,2,5 becomes "0125". Every flow's state lives in the preferences file named after the app.
 * Each test seeds or reads keys there and, after idling the main looper, checks which fragment the
 * container shows.
 */
package lockscreen

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.vault2.MileZaHomeFragment
import androidx.fragment.app.FragmentActivity
import applocker.AppLockerHomeFragment
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_locker.AppLockerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.MileZaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The lock screens: a first use sets the pattern and the security question; a later entry refuses a wrong pattern. */
@RunWith(RobolectricTestRunner::class)
class PatternLockFragmentTest {
    /**
     * Robolectric gives each test a fresh application, so keys written here in one test do not
     * reach the next.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the same preferences file that the lock screens read and write.
     */
    private val prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)

    /**
     * Runs main-looper work posted up to one second ahead, so navigation that follows a pattern
     * has happened before the asserts run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    /**
     * Returns the fragment that currently fills the activity's container; each step checks this to
     * see where the flow went.
     */
    private fun FragmentActivity.shown() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** The vault opened with pattern 0125 and the question "Pet?" answered "cat" already stored. */
    private fun lockedVault(): FragmentActivity {
        // commit() writes synchronously, so no edit is pending when the activity starts and reads
        // these keys.
        prefs.edit().putString("mileZaPinCode", "0125").putString("mileZaSecurityQuestion", "Pet?")
            .putString("mileZaSecurityAnswer", "cat").commit()
        return Robolectric.buildActivity(MileZaActivity::class.java).setup().get()
    }

    @Test
    fun firstUseSetsPatternAndQuestionThenASecondEntryAsksForThePattern() {
        val first = Robolectric.buildActivity(MileZaActivity::class.java).setup().get()
        // With no stored pattern, the first entry sets the pattern and the second confirms it, so
        // the same four cells are sent twice. A match moves the flow on to the security question.
        repeat(2) { (first.shown() as PatternLockFragment).viewModel().eventHandler.canSelect(arrayListOf(0, 1, 2, 5)) }
        idle()
        val question = (first.shown() as SecurityQuestionFragment).requireView()
        question.findViewById<View>(R.id.ly_question_input).performClick()
        // Opening the question list and picking its second entry is what stores
        // security_question_2's text, which the assert below reads back.
        question.findViewById<View>(R.id.ques_2).performClick()
        question.findViewById<EditText>(R.id.edt_answer).setText("Paris")
        question.findViewById<View>(R.id.btn_continue).performClick()
        idle()
        assertTrue(first.shown() is MileZaHomeFragment)
        assertEquals(app.getString(R.string.security_question_2), prefs.getString("mileZaSecurityQuestion", ""))

        val second = Robolectric.buildActivity(MileZaActivity::class.java).setup().get()
        val lock = second.shown() as PatternLockFragment
        // Any pattern other than the stored 0125 makes canSelect return false. The same lock
        // fragment must stay shown, with the wrong-pattern layout visible.
        assertFalse(lock.viewModel().eventHandler.canSelect(arrayListOf(6, 7, 8, 5)))
        idle()
        assertEquals(View.VISIBLE, lock.requireView().findViewById<View>(R.id.ly_wrong_pattern).visibility)
        assertTrue(second.shown() === lock)
        lock.viewModel().eventHandler.canSelect(arrayListOf(0, 1, 2, 5))
        idle()
        assertTrue(second.shown() is MileZaHomeFragment)
    }

    /** The locker's forgot path: a wrong pattern, the security icon, the answer and a new pattern open the locker's home. */
    @Test
    fun lockerWrongPatternThenRightAnswerSetsTheLockersNewPattern() {
        // The locker reads mainPinCode and the isSecurityQuestion keys. mileZaPinCode holds a
        // different value so the final assert can show that resetting the locker's pattern leaves
        // the vault's pattern alone.
        prefs.edit().putString("mainPinCode", "0125").putString("isSecurityQuestion", "Pet?")
            .putString("isSecurityQuestionAnswer", "cat").putString("mileZaPinCode", "3456").commit()
        val activity = Robolectric.buildActivity(AppLockerActivity::class.java).setup().get()
        val lock = activity.shown() as PatternLockFragment
        lock.viewModel().eventHandler.canSelect(arrayListOf(6, 7, 8, 5))
        idle()
        assertEquals(View.VISIBLE, lock.requireView().findViewById<View>(R.id.ly_wrong_pattern).visibility)

        // The security icon is clicked after a wrong pattern. Answering the stored "cat" on the
        // question screen then opens a new pattern setup.
        lock.requireView().findViewById<View>(R.id.img_security_lock).performClick()
        idle()
        val question = activity.shown() as SecurityQuestionFragment
        question.requireView().findViewById<EditText>(R.id.edt_answer).setText("cat")
        question.requireView().findViewById<View>(R.id.btn_continue).performClick()
        idle()

        val next = activity.shown() as PatternLockFragment
        // The new pattern is entered twice, once to set it and once to confirm it, and 2,4,6,8 is
        // stored as "2468".
        repeat(2) { next.viewModel().eventHandler.canSelect(arrayListOf(2, 4, 6, 8)) }
        idle()
        assertTrue(activity.shown() is AppLockerHomeFragment)
        assertEquals("2468" to "3456", prefs.getString("mainPinCode", "") to prefs.getString("mileZaPinCode", ""))
    }

    /** The menu's change: a wrong current pattern is refused; the current one, then the new one twice, open the home. */
    @Test
    fun menuChangeAsksForTheCurrentPatternThenStoresTheNewOne() {
        val activity = lockedVault()
        val lock = activity.shown() as PatternLockFragment
        // The menu dialog's first option, followed by Continue, starts a change of pattern, which
        // first asks for the current one.
        lock.requireView().findViewById<View>(R.id.iv_menu).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.ly_first_option).performClick()
        dialog.findViewById<View>(R.id.btn_continue).performClick()
        idle()

        // The order matters here. The wrong current pattern is refused and the right one, 0125, is
        // accepted. Then the new pattern is given twice, and only after that is 2468 stored and
        // the home screen shown.
        assertFalse(lock.viewModel().eventHandler.canSelect(arrayListOf(6, 7, 8, 5)))
        lock.viewModel().eventHandler.canSelect(arrayListOf(0, 1, 2, 5))
        repeat(2) { lock.viewModel().eventHandler.canSelect(arrayListOf(2, 4, 6, 8)) }
        idle()
        assertTrue(activity.shown() is MileZaHomeFragment)
        assertEquals("2468", prefs.getString("mileZaPinCode", ""))
    }

    /** The reset icon after a wrong pattern asks the security question and leaves the stored pattern. */
    @Test
    fun resetIconAfterAWrongPatternAsksTheSecurityQuestion() {
        val activity = lockedVault()
        val lock = activity.shown() as PatternLockFragment
        lock.viewModel().eventHandler.canSelect(arrayListOf(6, 7, 8, 5))
        idle()
        lock.requireView().findViewById<View>(R.id.img_reset_pattern).performClick()
        idle()

        assertTrue(activity.shown() is SecurityQuestionFragment)
        // Reaching the question screen does not change anything by itself, so the stored pattern
        // is still 0125.
        assertEquals("0125", prefs.getString("mileZaPinCode", ""))
    }
}
