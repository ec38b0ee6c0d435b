/*
 * Handles three clicks for VaultMediaFragment, with kind choosing which one. Kind 0 opens the
 * device photo or video screen through the fragment's pending intent, kind 1 moves the selected
 * media to trash, and any other kind enqueues a cleanup worker and unhides the selection. Both
 * selection paths store a progress dialog on the fragment and pass the view model a
 * TrashMoveCallback with kind 0 or 1.
 */
package app.vault2

import app.misc.TaggedHolder
import app.billing.SelectedMediaStore

import android.content.Intent
import android.view.View

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.utils.worker.CleanupWorker
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity

class VaultClickListener(
    val fragment: VaultMediaFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Any mediaType other than exactly "Photos" opens the video activity.
                fragment.pendingIntent = if (fragment.mediaType == "Photos") {
                    Intent(fragment.requireContext(), DevicePhotosActivity::class.java)
                } else {
                    Intent(fragment.requireContext(), DeviceVideosActivity::class.java)
                }
                fragment.launchPendingIntent()
            }
            1 -> {
                val dialog = TaggedHolder(fragment.hostContext())
                // The dialog is kept on the fragment because VaultCoroutine later dismisses it and
                // VaultFragmentCallbacks updates its count through it.
                fragment.progressDialog = dialog
                val string = fragment.getString(R.string.moving_to_trash)
                // The dialog's total is the selection size read at click time, and 2 here versus 1
                // in the unhide path is the only argument that differs.
                TaggedHolder.showProgressDialog(dialog, string, SelectedMediaStore.selection.size, 2, 8)
                fragment.viewModel.loadItems(wg.l_2.N(SelectedMediaStore.getSelectedMedia()), TrashMoveCallback(fragment, 0))
            }
            else -> {
                // The worker is only enqueued and not awaited, so WorkManager runs it
                // independently of the unhide below.
                val request = OneTimeWorkRequest.Builder(CleanupWorker::class.java)
                    .addTag("CleanupWorker")
                    .build()
                WorkManager.getInstance(fragment.hostContext()).enqueue(request)

                val dialog = TaggedHolder(fragment.hostContext())
                fragment.progressDialog = dialog
                val string = fragment.getString(R.string.unhiding)
                TaggedHolder.showProgressDialog(dialog, string, SelectedMediaStore.selection.size, 1, 8)
                fragment.viewModel.refreshItems(wg.l_2.N(SelectedMediaStore.getSelectedMedia()), TrashMoveCallback(fragment, 1))
            }
        }
    }
}
