/*
 * Starts the device-info screen's loading work when run with kind 0, and finishes the activity for
 * any other kind. Two coroutines are launched on the view model's scope and two more on the
 * activity's lifecycle scope. Each of the eight spec items gets a DeviceInfoClickListener with its
 * own kind, from 2 to 9.
 */
package ui.deviceinfo

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import app.coroutines.ActivityDelaySuspendLambda
import app.media.vault.SuspendTask2
import app.scan.ui.LoadingLayoutBinding
import app.scan.ui.SpecItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.ScopedAction
import app.lock.viewmodel.DeviceInfoViewModel

class DeviceInfoRunnable(@JvmField val activity: DeviceInfoActivity, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Starts loading the device details and wires up the spec items.
                val viewModel = activity.viewModel
                val context = activity.currentActivity()
                // Coroutines on viewModelScope outlive a configuration change. The ones launched
                // on lifecycleScope below are cancelled when the activity is destroyed.
                val viewModelScope = viewModel.viewModelScope
                viewModelScope.launch(block = ScopedAction(viewModel, context, null, 12) as suspend CoroutineScope.() -> Unit)
                viewModelScope.launch(block = SuspendTask2(viewModel, context, null, 23) as suspend CoroutineScope.() -> Unit)
                // Six labels in a fixed order, screen first and camera last, passed as one list to
                // the SuspendTask2 launched below.
                val labels = listOf(
                    activity.getString(R.string.getting_screen_information),
                    activity.getString(R.string.getting_processor_information),
                    activity.getString(R.string.getting_display_information),
                    activity.getString(R.string.getting_ram_information),
                    activity.getString(R.string.getting_rom_information),
                    activity.getString(R.string.getting_camera_information)
                )
                val binding = activity.binding
                val loadingLayout = binding.loadingLayout as LoadingLayoutBinding
                c_2.Q(loadingLayout.progressText as TextView)
                c_2.O(loadingLayout.animationView as LottieAnimationView)
                val lifecycleScope = activity.lifecycleScope
                // Its Job is stored on the activity as lifecycleScanJob so other code can reach
                // this coroutine. The coroutine launched next is not stored.
                activity.lifecycleScanJob = activity.lifecycleScope.launch(block = SuspendTask2(labels, activity, null, 21) as suspend CoroutineScope.() -> Unit)
                lifecycleScope.launch(block = ActivityDelaySuspendLambda(activity, null, 18) as suspend CoroutineScope.() -> Unit)
                (binding.firstSpecItem as SpecItemBinding).root.setOnClickListener(DeviceInfoClickListener(activity, 2))
                (binding.secondSpecItem as SpecItemBinding).root.setOnClickListener(DeviceInfoClickListener(activity, 3))
                (binding.thirdSpecItem as SpecItemBinding).root.setOnClickListener(DeviceInfoClickListener(activity, 4))
                (binding.fourthSpecItem as SpecItemBinding).root.setOnClickListener(DeviceInfoClickListener(activity, 5))
                (binding.fifthSpecItem as SpecItemBinding).root.setOnClickListener(DeviceInfoClickListener(activity, 6))
                (binding.sixthSpecItem as SpecItemBinding).root.setOnClickListener(DeviceInfoClickListener(activity, 7))
                (binding.seventhSpecItem as SpecItemBinding).root.setOnClickListener(DeviceInfoClickListener(activity, 8))
                (binding.eighthSpecItem as SpecItemBinding).root.setOnClickListener(DeviceInfoClickListener(activity, 9))
            }
            else -> activity.finish()
        }
    }
}
