/*
 * A suspendable block is written as a resumable state machine, with label recording where to
 * resume. Kind 0 collects the view model's resultFlow into an ActivityFlowCollector. Any other
 * kind suspends on z_2.h(1000L, this) and then clears the selection and cancels
 * CleanupWorker-tagged work. It then dismisses the progress dialog and finishes the activity with
 * RESULT_OK.
 */
package app.mileza.listeners

import androidx.work.WorkManager
import android.app.Activity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity
import coroutines.ActivityFlowCollector
import app.function.Function2
import app.billing.SelectedMediaStore
import kotlinx.coroutines.CoroutineScope
import th.z_2
import wh.l0_2

class PhotoHideCoroutine(
    val activity: DevicePhotosActivity,
    completion: zg.c_2?,
    val kind: Int
) : bh.j(2, completion), Function2 {

    /**
     * Holds 0 before the first run and 1 after a suspension point; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    override fun create(obj: Any?, completion: zg.c_2): zg.c_2 {
        return when (kind) {
            // Builds a fresh instance with the same activity and kind; obj is unused.
            0 -> PhotoHideCoroutine(activity, completion, 0)
            else -> PhotoHideCoroutine(activity, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 discards the run's result and always reports COROUTINE_SUSPENDED. Other kinds
            // return whatever invokeSuspend returns, which is Unit when nothing suspended.
            0 -> {
                (create(p1 as CoroutineScope, p2 as zg.c_2) as PhotoHideCoroutine).invokeSuspend(Result.success(vg.x_2.a))
                ah.a_2.COROUTINE_SUSPENDED
            }
            else -> (create(p1 as CoroutineScope, p2 as zg.c_2) as PhotoHideCoroutine).invokeSuspend(Result.success(vg.x_2.a))
        }
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {}
                    // Label 1 means the collection returned. This branch always throws NoWhenBranchMatchedException and
                    // never returns normally.
                    1 -> {
                        vg.a_2.e(obj)
                        throw NoWhenBranchMatchedException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                vg.a_2.e(obj)
                val resultFlow = activity.viewModel.resultFlow
                val collector = ActivityFlowCollector(activity, 2)
                // Set before the suspending call, so a later resume enters branch 1.
                label = 1
                // Collecting never completes, so the coroutine stays suspended.
                l0_2.k(resultFlow, collector, this)
                return ah.a_2.COROUTINE_SUSPENDED
            }
            else -> {
                when (label) {
                    0 -> {
                        vg.a_2.e(obj)
                        label = 1
                        // If the call finishes without suspending, execution falls straight
                        // through to the cleanup below.
                        if (z_2.h(1000L, this) == ah.a_2.COROUTINE_SUSPENDED) {
                            return ah.a_2.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> vg.a_2.e(obj)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                SelectedMediaStore.clear()
                WorkManager.getInstance(activity.getActivityContext()).cancelAllWorkByTag("CleanupWorker")
                activity.progressDialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return vg.x_2.a
            }
        }
    }
}
