/*
 * Walks the first run from the splash into the language picker and checks what Apply does. The
 * splash is built and the main looper is advanced so its timed hand-off runs. The Intent the
 * splash started is used to build LanguageActivity, so its FromSplash extra reaches the picker and
 * is later expected on the intent to OnboardingActivity. The saved code is read back from the
 * preferences file named after the app_name string.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torteren.antivirus.clean.aztac.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opened by the splash, the list shows; the picked row is saved on Apply and the intro goes on. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @Test
    fun pickedLanguageIsSavedAndApplyGoesOnToOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        looper.idleFor(Duration.ofSeconds(15))
        val activity = Robolectric.buildActivity(LanguageActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        looper.idleFor(Duration.ofMillis(100))
        val list = activity.findViewById<RecyclerView>(R.id.rec_languages)
        assertEquals(10, list.adapter!!.itemCount)

        // Row 1 is expected to be Spanish, which is saved as "es". The view holder exists only
        // because setup and the idle above laid the list out; otherwise
        // findViewHolderForAdapterPosition would return null.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btn_apply).performClick()
        looper.idleFor(Duration.ofMillis(100))

        val prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
        assertEquals("es", prefs.getString("LOCALE_LANGUAGE_CODE", null))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertEquals(true, next.getBooleanExtra("FromSplash", false))
    }
}
