/*
 * Starts the splash on a fresh install and checks what the app has set up and where the splash
 * leads. The application is cast to MyApplication to read currentActivity, which is expected to be
 * the splash right after setup. The notification channel is looked up by the app_name string. The
 * splash must then start LanguageActivity with FromSplash set and finish itself.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.app.NotificationManager
import android.os.Looper
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's start: its services are up (screens followed, the notification channel made), and the splash goes to Language. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun firstLaunchWithNoAdGoesToLanguageFromSplash() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertSame(splash, app.currentActivity)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(app.getString(R.string.app_name)))
        // Fifteen seconds of looper time let the splash's timed step run, with no ad shown as the
        // test name expects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("FromSplash", false))
        assertTrue(splash.isFinishing)
    }
}
