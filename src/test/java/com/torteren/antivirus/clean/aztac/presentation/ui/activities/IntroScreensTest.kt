/*
 * Exercises the intro screens one at a time instead of through the splash. Onboarding and premium
 * get the "FromSplash" extra and are expected to go on to MainActivity. Started activities are
 * read from the application's shadow through the app property, and idle() flushes the main looper
 * after clicks.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.CheckBox
import app.ui.agreement.AgreeBottomSheet
import com.torteren.antivirus.clean.aztac.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The intro chain's own screens: onboarding (B7), the agreement (B8, as a screen and as Main's sheet) and the premium offer (B9). */
@RunWith(RobolectricTestRunner::class)
class IntroScreensTest {
    /**
     * A getter, so each use takes the current application's shadow.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val fromSplash = Intent().putExtra("FromSplash", true)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun onboardingNextThroughItsPagesGoesToMainOnFirstLaunch() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java).putExtras(fromSplash)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        // Next is clicked three times with idling after each; after the last click Main should
        // have been started.
        repeat(3) { onboarding.findViewById<android.view.View>(R.id.next).performClick(); idle() }
        val next = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun agreementGoesOnOnlyOnceTickedAndStoresIt() {
        val agree = Robolectric.buildActivity(AgreeActivity::class.java).setup().get()
        agree.findViewById<android.view.View>(R.id.btn_agree).performClick()
        // Without the box ticked the click must start nothing.
        assertNull(app.nextStartedActivity)
        agree.findViewById<CheckBox>(R.id.check_agree).isChecked = true
        agree.findViewById<android.view.View>(R.id.btn_agree).performClick()
        assertTrue(agree.preferences().sharePreference.getBoolean("isAgreement", false))
        assertTrue(app.nextStartedActivity != null && agree.isFinishing)
    }

    @Test
    fun mainsAgreeSheetStoresTheTickedAgreementThenMainGoesOnToTheNotification() {
        val context = RuntimeEnvironment.getApplication()
        // agreed = false starts Main without a stored agreement, which is expected to show the
        // sheet.
        val main = MainHost.start(agreed = false)
        val sheet = main.supportFragmentManager.findFragmentByTag("AgreeBottomSheet") as AgreeBottomSheet
        val agree = sheet.requireView().findViewById<android.view.View>(R.id.btn_agree)
        agree.performClick()
        MainHost.idle()
        // Unticked, the sheet stays and no notification permission is asked yet.
        assertTrue(sheet.isAdded)
        assertNull(shadowOf(main).lastRequestedPermission)

        sheet.requireView().findViewById<CheckBox>(R.id.check_agree).isChecked = true
        agree.performClick()
        MainHost.idle()
        val prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("isAgreement", false))
        assertFalse(sheet.isAdded)
        val ask = shadowOf(main).lastRequestedPermission
        // Agreeing leads Main to ask for POST_NOTIFICATIONS alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask.requestedPermissions.toList())

        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric does not deliver permission results itself, so the grant is made in the
        // shadow and the callback invoked by hand.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val manager = context.getSystemService(NotificationManager::class.java)
        // The notification with id 99 must exist and its channel must have been created.
        assertNotNull(manager.getNotificationChannel(shadowOf(manager).getNotification(99).channelId))

        // A fresh MainActivity reads the stored agreement and should show no sheet.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MainHost.idle()
        assertNull(again.supportFragmentManager.findFragmentByTag("AgreeBottomSheet"))
    }

    @Test
    fun premiumCloseFromSplashGoesToMain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PremiumActivity::class.java).putExtras(fromSplash)
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        // Advances the looper 100 ms before closing, so briefly delayed work has run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        premium.findViewById<android.view.View>(R.id.closeBtn).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(premium.isFinishing)
    }
}
