package lockscreen

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.vault2.MileZaHomeFragment
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.MileZaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The vault's lock: a first pattern drawn twice opens the vault; a wrong one offers the security question. */
@RunWith(RobolectricTestRunner::class)
class PatternLockFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun MileZaActivity.shown() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    @Test
    fun patternDrawnTwiceOpensTheVault() {
        val activity = Robolectric.buildActivity(MileZaActivity::class.java).setup().get()
        val lock = activity.shown() as PatternLockFragment
        repeat(2) { lock.viewModel().eventHandler.canSelect(arrayListOf(0, 1, 2, 5)) }
        idle()

        assertTrue(activity.shown() is MileZaHomeFragment)
        assertTrue(prefs.getBoolean("isMileZaPattern", false))
    }

    @Test
    fun wrongPatternThenRightAnswerLeadsToANewPattern() {
        prefs.edit().putString("mileZaPinCode", "0125").putString("mileZaSecurityQuestion", "Pet?")
            .putString("mileZaSecurityAnswer", "cat").commit()
        val activity = Robolectric.buildActivity(MileZaActivity::class.java).setup().get()
        val lock = activity.shown() as PatternLockFragment
        lock.viewModel().eventHandler.canSelect(arrayListOf(6, 7, 8, 5))
        idle()
        assertEquals(View.VISIBLE, lock.requireView().findViewById<View>(R.id.ly_wrong_pattern).visibility)

        lock.requireView().findViewById<View>(R.id.img_security_lock).performClick()
        idle()
        val question = activity.shown() as SecurityQuestionFragment
        question.requireView().findViewById<EditText>(R.id.edt_answer).setText("cat")
        question.requireView().findViewById<View>(R.id.btn_continue).performClick()
        idle()

        val next = activity.shown() as PatternLockFragment
        assertEquals("SecurityQuestion", next.requireArguments().getString("From"))
    }
}
