/*
 * Runs one step of the trash screen's restore or delete flow, chosen by action. Action 1 shows a
 * progress dialog and starts deletion in the album view model, with action 2 as its completion.
 * Action 2 launches a follow-up coroutine that completes with action 3. Actions 0 and 3 end the
 * restore and delete flows: they clear the selection, dismiss the dialog and reload the list.
 * Every step works on the activity's shared progress dialog field.
 */
package app.vault

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.billing.SelectedMediaStore
import app.collections.CollectionUtils
import app.gallery.AlbumViewModel
import app.media.vault.ScanCoroutine
import app.misc.TaggedHolder
import app.ui.ScopedAction
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.utils.worker.CleanupWorker
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.VaultTrashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VaultActionCallback(
    val activity: VaultTrashActivity,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> { // Restore finished: clear the selection and reload
                activity.lifecycleScope.launch {
                    SelectedMediaStore.clear()
                    // The dialog stays up for two seconds after the selection is cleared, and only
                    // then is the list reloaded.
                    delay(2000)
                    activity.progressDialog.dismiss()
                    // Any fromScreen value other than exactly Photos, null included, reloads
                    // videos.
                    if (activity.fromScreen == "Photos") {
                        activity.trashViewModel.loadPhotos()
                    } else {
                        activity.trashViewModel.loadVideos()
                    }
                }
            }
            1 -> { // Delete: schedule cleanup work and delete the selected items
                // The cleanup worker is enqueued before deletion starts. Action 3 later cancels
                // it by its tag.
                val cleanupRequest = OneTimeWorkRequestBuilder<CleanupWorker>()
                    .addTag("CleanupWorker")
                    .build()
                WorkManager.getInstance(activity.activityContext).enqueue(cleanupRequest)

                // A new dialog takes over the activity's field here, and the final step dismisses
                // whichever dialog that field holds at that point.
                activity.progressDialog = TaggedHolder(activity.activityContext)
                TaggedHolder.showProgressDialog(
                    activity.progressDialog,
                    activity.getString(R.string.deleting_items),
                    SelectedMediaStore.selectedMedia.size,
                    4,
                    8
                )

                // Throws ClassCastException if the loader view model is not an AlbumViewModel.
                val viewModel = activity.loaderViewModel as AlbumViewModel
                val mediaList = CollectionUtils.copyList(SelectedMediaStore.selectedItems())
                // Deletion runs on the IO dispatcher inside the view model's scope, so it is
                // cancelled together with the view model and not with the activity.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ScanCoroutine(mediaList, viewModel, VaultActionCallback(activity, 2), null, 25)
                )
            }
            2 -> { // Deletion finished
                val viewModel = activity.loaderViewModel as AlbumViewModel
                // Runs on the IO dispatcher, and its completion, action 3, finishes the delete
                // flow back on the activity's lifecycle scope.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ScopedAction(viewModel, VaultActionCallback(activity, 3), null, 19) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
            else -> { // Cancel cleanup work, clear the selection and reload
                activity.lifecycleScope.launch {
                    WorkManager.getInstance(activity.activityContext).cancelAllWorkByTag("CleanupWorker")
                    SelectedMediaStore.clear()
                    delay(2000)
                    activity.progressDialog.dismiss()
                    if (activity.fromScreen == "Photos") {
                        activity.trashViewModel.loadPhotos()
                    } else {
                        activity.trashViewModel.loadVideos()
                    }
                }
            }
        }
    }
}
