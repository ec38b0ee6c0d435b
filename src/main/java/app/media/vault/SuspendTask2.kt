package app.media.vault

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.lifecycle.Observer
import app.billing.ActivityUtils
import app.cleaner.model.AppModel
import app.lock.viewmodel.DeviceInfoViewModel
import app.notifications.NotificationHideFragment
import app.notifications.refreshNotification
import app.scan.ui.LoadingLayoutBinding
import app.ui.info.InfoActivityAnimListener
import app.vault2.VaultFragmentCallbacks
import app.vault2.VaultMediaFragment
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.components.JunkLoadingState
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * A second hub of suspend blocks, chosen by kind, on the captured [first] and [second] values:
 * 2 binds each junk-scan state to the Junk Cleaner screen, 13 wires the photo vault's trash and sort
 * requests, 15 deletes the clicked or swiped hidden notification, 17 drops a deleted APK from the APK list
 * (run on the main thread through [run]), 21 runs the device-info loading countdown through its six
 * labels and 23 reads the device's details into the view model's state.
 */
class SuspendTask2 : suspend (Any?) -> Unit, Runnable {
    @JvmField var first: Any? = null
    @JvmField val second: Any?
    @JvmField val kind: Int

    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) {
        this.first = first
        this.second = second
        this.kind = kind
    }

    constructor(second: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) {
        this.second = second
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            2 -> (second as JunkCleanerActivity).bindScanState(receiver as JunkLoadingState)
            13 -> {
                val fragment = second as VaultMediaFragment
                val owner = fragment.viewLifecycleOwner
                ActivityUtils.trashRequest.observe(owner, Observer { VaultFragmentCallbacks(fragment, 0).invoke(it) })
                ActivityUtils.sortRequest.observe(owner, Observer { VaultFragmentCallbacks(fragment, 3).invoke(it) })
                // Then the grid follows the view model's list for as long as the view lives.
                app.vault2.VaultCoroutine(fragment, 0).run()
            }
            15 -> (second as NotificationHideFragment).refreshNotification(first as Int)
            17 -> run()
            21 -> {
                val labels = first as List<String>
                val activity = second as DeviceInfoActivity
                val progressText = (activity.binding.loadingLayout as LoadingLayoutBinding).progressText as TextView
                // Each label holds an equal share of the 0-100 run; the end listener finishes the scan.
                val animator = ValueAnimator.ofInt(0, 100)
                animator.setDuration(7000L)
                animator.setInterpolator(LinearInterpolator())
                animator.addUpdateListener {
                    val index = (it.animatedValue as Int) * labels.size / 100
                    progressText.text = labels[index.coerceAtMost(labels.size - 1)]
                }
                animator.addListener(InfoActivityAnimListener(activity, 1))
                activity.countdownTimer = animator
                animator.start()
            }
            23 -> {
                val viewModel = first as DeviceInfoViewModel
                val context = second as Context
                val stat = StatFs(Environment.getDataDirectory().path)
                val total = stat.totalBytes
                val used = total - stat.availableBytes
                viewModel.deviceInfoUseCase._stateHolder.update {
                    it.copy(
                        storagePercent = if (total > 0) used * 100f / total else 0f,
                        mobileModel = Build.MODEL,
                        osVersion = Build.VERSION.RELEASE,
                        totalStorage = Formatter.formatFileSize(context, total),
                        usedStorage = Formatter.formatFileSize(context, used)
                    )
                }
            }
        }
    }

    /** Kind 17: the deleted APK leaves the APK list at once; the full reload follows the last one. */
    override fun run() {
        val activity = first as AppManagerActivity
        val app = second as AppModel
        val adapter = activity.appsAdapter
        val index = adapter.appsList.indexOf(app)
        if (index >= 0) {
            adapter.appsList.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }
}
