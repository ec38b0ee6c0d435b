/*
 * Handles the trash screen's buttons, chosen by action: select-all toggling, back navigation, and
 * the start of a delete or restore of the selected media. Delete and restore do nothing while the
 * selection is empty. Otherwise they pass control to VaultActionCallback steps, with delete going
 * through VaultMover using action 1 and restore going through a scan coroutine that completes with
 * action 0.
 */
package app.vault

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.billing.SelectedMediaStore
import app.collections.CollectionUtils
import app.gallery.AlbumViewModel
import app.helpers.VaultMover
import app.media.vault.ScanCoroutine
import app.misc.TaggedHolder
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.VaultTrashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VaultClickListener(
    val activity: VaultTrashActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> { // Select All checkbox
                activity.lifecycleScope.launch {
                    // Each click flips the delete-mode flag, and the adapter, if one is set, and
                    // the checkbox are both given the new value so they stay in step with it.
                    activity.isDeleteMode = !activity.isDeleteMode
                    activity.adapter?.updateSelection(activity.isDeleteMode)
                    activity.binding.topBar.selectAll.isChecked = activity.isDeleteMode
                }
            }
            1 -> { // Back navigation
                activity.handleBack()
            }
            2 -> { // Delete selected items
                if (SelectedMediaStore.selectedMedia.size > 0) {
                    // The delete step does not run here; VaultMover.move receives it as a
                    // callback.
                    VaultMover.move(activity.activityContext, VaultActionCallback(activity, 1))
                }
            }
            else -> { // Restore selected items
                val selected = SelectedMediaStore.selectedMedia
                if (selected.size > 0) {
                    // The restore dialog is stored on the activity so that the action 0 completion
                    // can dismiss it.
                    activity.progressDialog = TaggedHolder(activity.activityContext)
                    TaggedHolder.showProgressDialog(
                        activity.progressDialog,
                        activity.getString(R.string.restoring_items),
                        selected.size,
                        3,
                        8
                    )

                    val viewModel = activity.loaderViewModel as AlbumViewModel
                    val mediaList = CollectionUtils.copyList(SelectedMediaStore.selectedItems())
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ScanCoroutine(viewModel, mediaList, VaultActionCallback(activity, 0), null, 26)
                    )
                }
            }
        }
    }
}
