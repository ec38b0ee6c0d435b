package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import com.torteren.antivirus.clean.aztac.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The intro chain's own screens: onboarding (B7), the agreement (B8) and the premium offer (B9). */
@RunWith(RobolectricTestRunner::class)
class IntroScreensTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val fromSplash = Intent().putExtra("FromSplash", true)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun onboardingNextThroughItsPagesGoesToMainOnFirstLaunch() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java).putExtras(fromSplash)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        repeat(3) { onboarding.findViewById<android.view.View>(R.id.next).performClick(); idle() }
        val next = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun agreementGoesOnOnlyOnceTickedAndStoresIt() {
        val agree = Robolectric.buildActivity(AgreeActivity::class.java).setup().get()
        agree.findViewById<android.view.View>(R.id.btn_agree).performClick()
        assertNull(app.nextStartedActivity)
        agree.findViewById<CheckBox>(R.id.check_agree).isChecked = true
        agree.findViewById<android.view.View>(R.id.btn_agree).performClick()
        assertTrue(agree.preferences().sharePreference.getBoolean("isAgreement", false))
        assertTrue(app.nextStartedActivity != null && agree.isFinishing)
    }

    @Test
    fun premiumCloseFromSplashGoesToMain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PremiumActivity::class.java).putExtras(fromSplash)
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        premium.findViewById<android.view.View>(R.id.closeBtn).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(premium.isFinishing)
    }
}
