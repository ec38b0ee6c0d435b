/*
 * Runs one of four suspend tasks for JunkCleanerActivity, picked by kind: collecting the view
 * model's event channel, collecting its state while the activity is resumed, loading category
 * sizes through withContext and showing them, or waiting and then playing a sound. Any kind above
 * 2 takes the sound path. Collection in kinds 0 and 1 uses collectLatest, so a new value cancels
 * work still running for the previous one.
 */
package app.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.media.vault.SuspendTask2
import app.work.UiActionCoroutine
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.withContext

class JunkCleanerCoroutine(val owner: JunkCleanerActivity, val kind: Int) :

    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> {
                collectViewModelFlow(owner)
            }
            1 -> {
                collectLifecycleState(owner)
            }
            2 -> {
                loadScanCounts(owner)
            }
            else -> {
                delayAndPlaySound(owner)
            }
        }
    }

    private suspend fun collectViewModelFlow(activity: JunkCleanerActivity) {
        // consumeAsFlow lets the channel be collected only once; running this kind a second time
        // on the same view model throws IllegalStateException.
        val flow = activity.viewModel.eventChannel.consumeAsFlow()
        val collector = UiActionCoroutine(activity, null, 1)
        flow.collectLatest(collector as suspend (Boolean) -> Unit)
    }
    private suspend fun collectLifecycleState(activity: JunkCleanerActivity) {
        // Collection runs only while the lifecycle is at least RESUMED and restarts each time it
        // returns to that state.
        val flow = activity.viewModel.state.flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
        val collector = SuspendTask2(activity, null, 2)
        flow.collectLatest(collector)
    }
    private suspend fun loadScanCounts(activity: JunkCleanerActivity) {
        val context = th.i0.a
        val supplier = ClickListener(activity, null, 0)
        // The result is cast to a map keyed apk, temp, cache, residual and empty; a missing key
        // yields null text for that row.
        val result = withContext(context, supplier) as Map<*, *>

        val binding = activity.binding
        binding.junkFilesSizeTv.setText(result["apk"] as CharSequence?)
        activity.updateCategoryState(activity.apkList, binding.junkArrow, binding.selectedIconJunk)
        binding.tempFilesSizeTv.setText(result["temp"] as CharSequence?)
        activity.updateCategoryState(activity.temporaryFilesList, binding.tempArrow, binding.selectedIconTemp)
        binding.cacheFilesSizeTv.setText(result["cache"] as CharSequence?)
        activity.updateCategoryState(activity.cacheList, binding.cacheArrow, binding.selectedIconCache)
        binding.residualFilesSizeTv.setText(result["residual"] as CharSequence?)
        activity.updateCategoryState(activity.residualList, binding.residualArrow, binding.selectedIconResidual)
        binding.emptyFilesFilesSizeTv.setText(result["empty"] as CharSequence?)
        activity.updateCategoryState(activity.emptyFoldersList, binding.emptyFilesArrow, binding.selectedIconEmptyFiles)
    }
    private suspend fun delayAndPlaySound(activity: JunkCleanerActivity) {
        delay(600)
        val binding = activity.binding
        com.bumptech.glide.c_2.Q(binding.animationView)

        // Full volume on both channels, priority 0, no loop and normal rate, so the sound plays
        // once.
        activity.soundPool.play(
            activity.soundId,
            1f,
            1f,
            0,
            0,
            1.0f
        )
    }
}
