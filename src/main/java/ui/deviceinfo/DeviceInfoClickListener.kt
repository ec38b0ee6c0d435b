package ui.deviceinfo

import android.view.View
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity

/**
 * The device info screen's spec cards: kinds 2 to 9 are the first to eighth card, and each opens
 * the details of the matching entry of the device info list.
 */
class DeviceInfoClickListener(private val activity: DeviceInfoActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            in 2..9 -> activity.openSpecs(kind - 2)
            else -> throw AssertionError(kind)
        }
    }
}
