/*
 * Handles a tap on one home-screen card or button: each listener is built with a fixed index that
 * picks its action, logs a named analytics event, then opens the matching screen through the
 * fragment. Indexes 0 and 1 start their screens directly, 7 and 8 both call onScanClick, and every
 * other index goes through launchWithInterstitial with an ad key and an AdConfig value. The
 * analytics object lives in the shared AnalyticsHolder and is created on first use. Logging always
 * runs before navigation, and a logging failure never blocks the navigation that follows it.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.OnboardingActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import analytics.AnalyticsHolder
import ads.AdConfig
import app.text.i

class HomeCardClickListener(
    private val homeFragment: HomeFragment,
    private val index: Int
) : View.OnClickListener {

    // Logs a home screen event; any failure is ignored.
    private fun logHomeEvent(eventName: String) {
        try {
            // The holder is shared, so only the first call that finds a context creates the
            // instance and later listeners reuse it.
            if (AnalyticsHolder.firebaseAnalytics == null) {
                val context = MyApplication.context
                // With no application context the holder stays null, and the call below fails
                // instead of logging.
                if (context != null) {
                    AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                }
            }
            // A still-null holder makes the non-null assertion throw NullPointerException, which
            // the catch below swallows. The Bundle is empty, so the event carries no parameters
            // beyond its name.
            AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), i.j0(eventName).toString())
        } catch (e: Exception) {
        }
    }

    override fun onClick(view: View) {
        // Any index outside 0 to 8, including a negative one, falls to the junk cleaner branch at
        // the end.
        when (index) {
            0 -> {
                logHomeEvent("Premium_Click_From_Home")
                homeFragment.startActivity(
                    Intent(homeFragment.requireHostActivity(), PremiumActivity::class.java)
                )
            }
            1 -> {
                logHomeEvent("Tutorial_Click_From_Home")
                homeFragment.startActivity(
                    Intent(homeFragment.requireHostActivity(), OnboardingActivity::class.java)
                        .putExtra("FromSplash", false)
                )
            }
            2 -> {
                logHomeEvent("Deep_Scan_Click_From_Home")
                // Indexes 2, 3 and 4 pass the same key and the same AdConfig value, so all three
                // scan entries are governed by one interstitial setting.
                homeFragment.launchWithInterstitial(
                    Intent(homeFragment.requireHostActivity(), AntivirusActivity::class.java),
                    "VIRUS_SCAN_CLICK_INTERSTITIAL_KEY",
                    AdConfig.interVirusClick
                )
            }
            3 -> {
                logHomeEvent("Files_Scan_Click_From_Home")
                homeFragment.launchWithInterstitial(
                    Intent(homeFragment.requireHostActivity(), FilesScanActivity::class.java),
                    "VIRUS_SCAN_CLICK_INTERSTITIAL_KEY",
                    AdConfig.interVirusClick
                )
            }
            4 -> {
                logHomeEvent("Apps_Scan_Click_From_Home")
                homeFragment.launchWithInterstitial(
                    Intent(homeFragment.requireHostActivity(), AppsScanActivity::class.java),
                    "VIRUS_SCAN_CLICK_INTERSTITIAL_KEY",
                    AdConfig.interVirusClick
                )
            }
            // Device info, battery info and junk cleaner each have their own key and AdConfig
            // value, unlike the three scan entries above.
            5 -> {
                logHomeEvent("Device_Info_Click_From_Home")
                homeFragment.launchWithInterstitial(
                    Intent(homeFragment.requireHostActivity(), DeviceInfoActivity::class.java),
                    "DEVICE_INFO_CLICK_INTERSTITIAL_KEY",
                    AdConfig.interDeviceInfo
                )
            }
            6 -> {
                logHomeEvent("Battery_Info_Click_From_Home")
                homeFragment.launchWithInterstitial(
                    Intent(homeFragment.requireHostActivity(), BatteryInfoActivity::class.java),
                    "BATTERY_INFO_CLICK_INTERSTITIAL_KEY",
                    AdConfig.interBatteryInfo
                )
            }
            7 -> {
                // Indexes 7 and 8 take the same action and differ only in the logged event name,
                // so analytics can tell the card tap from the button tap.
                logHomeEvent("Virus_Scan_Card_Click_From_Home")
                homeFragment.onScanClick()
            }
            8 -> {
                logHomeEvent("Virus_Scan_Btn_Click_From_Home")
                homeFragment.onScanClick()
            }
            else -> {
                logHomeEvent("Junk_Cleaner_Click_From_Home")
                homeFragment.launchWithInterstitial(
                    Intent(homeFragment.requireHostActivity(), JunkCleanerActivity::class.java),
                    "JUNK_CLEANER_CLICK_INTERSTITIAL_KEY",
                    AdConfig.interJunkClick
                )
            }
        }
    }
}
