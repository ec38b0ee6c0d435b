/*
 * Clicks the listener with kind 0 (Wi-Fi) and kind 1 (mobile data) on a bare Robolectric activity.
 * Each click's result is read as the intent the shadow activity recorded.
 */
package app.billing

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The no-internet dialog's buttons open the Wi-Fi settings or the connectivity panel. */
@RunWith(RobolectricTestRunner::class)
class NetworkSettingsClickListenerTest {

    /**
     * A plain Activity taken through its lifecycle serves as the context the listener starts
     * settings from.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun wifiButtonOpensWifiSettingsOnlyWhenSomethingHandlesThem() {
        // Before any handler is registered, nothing resolves the Wi-Fi settings intent, so the
        // first click starts nothing.
        val listener = NetworkSettingsClickListener(NetworkSettingsHolder(), activity, 0)
        listener.onClick(null)
        assertNull(shadowOf(activity).nextStartedActivity)

        val wifi = Intent("android.settings.WIFI_SETTINGS")
        val handler = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "settings"; name = "WifiSettings" }
        }
        // Registering a resolve entry makes the Wi-Fi settings intent resolvable, and the same
        // listener then starts it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(wifi, handler)
        listener.onClick(null)
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun mobileDataButtonOpensTheInternetPanel() {
        // Kind 1 needs no registered handler: the panel intent is expected to start as it is.
        NetworkSettingsClickListener(NetworkSettingsHolder(), activity, 1).onClick(null)
        assertEquals(
            "android.settings.panel.action.INTERNET_CONNECTIVITY",
            shadowOf(activity).nextStartedActivity.action
        )
    }
}
