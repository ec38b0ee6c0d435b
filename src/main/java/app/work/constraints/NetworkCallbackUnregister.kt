package app.work.constraints

import app.scan.ui.ScanLayoutBinding
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.components.WifiInfoState

/**
 * The step after a Wi-Fi info result (kind 3, run at once or when the interstitial closes): the
 * screen resumes normally again and shows the loaded info.
 */
class NetworkCallbackUnregister(
    @JvmField val binding: ScanLayoutBinding,
    @JvmField val activity: WifiInfoActivity,
    @JvmField val state: WifiInfoState,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        activity.skipNextResume = false
        activity.showInfo(state.wifiInfo)
    }
}
