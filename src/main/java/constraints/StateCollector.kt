/*
 * Passes each value collected from a Wi-Fi state flow to the activity's render method.
 */
package constraints

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.components.WifiInfoState
import databinding.LayoutWifiInfoBinding
import kotlinx.coroutines.flow.FlowCollector

/** Shows each Wi-Fi state on its screen (kind 1). */
class StateCollector(
    private val kind: Int,
    private val binding: LayoutWifiInfoBinding,
    private val activity: WifiInfoActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast means any value that is not a WifiInfoState throws ClassCastException in the
        // collecting coroutine.
        activity.render(value as WifiInfoState)
    }
}
