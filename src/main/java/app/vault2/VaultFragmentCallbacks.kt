/*
 * Implements a function whose kind selects one of six reactions for VaultMediaFragment: opening
 * trash, applying a sort mode, asking for storage access, showing the sort dialog, selecting all,
 * and updating the progress count. Most branches cast their argument to the type they expect, so a
 * value of the wrong type throws ClassCastException. The result is always Unit.
 */
package app.vault2

import actions.FragmentAction
import dialogs.SortDialog
import handlers.DialogAction
import app.cleaner.model.SortMode
import permissions.PermissionDialogs
import app.billing.ActivityUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.q_2
import android.Manifest
import android.content.Intent
import android.os.Build
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.VaultTrashActivity
import kotlinx.coroutines.launch

class VaultFragmentCallbacks(
    val fragment: VaultMediaFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val b = o as Boolean
                // Acts only on true and only while the shared album name is not Videos.
                if (ActivityUtils.defaultAlbumName != "Videos" && b) {
                    fragment.trashLauncher.launch(
                        Intent(fragment.requireContext(), VaultTrashActivity::class.java).apply {
                            putExtra("From", "Photos")
                        }
                    )
                    ActivityUtils.trashRequest.f(false)
                }
            }
            1 -> {
                val option = o as SortMode
                fragment.sortOption = option
                val selected = fragment.selectedItems
                // The when must cover every SortMode value, so a mode added to the enum will not
                // compile until it is mapped here.
                val cmp = when (option) {
                    SortMode.NAME_A_Z -> q_2(11)
                    SortMode.NAME_Z_A -> q_2(13)
                    SortMode.DATE_IN -> q_2(14)
                    SortMode.DATE_LE -> q_2(15)
                    SortMode.SIZE_SMALL -> q_2(12)
                    SortMode.SIZE_LARGE -> q_2(16)
                }
                // sortWith reorders the list in place, and lists with zero or one item are left
                // untouched.
                if (selected.size > 1) selected.sortWith(cmp)
                fragment.adapter?.notifyDataSetChanged()
            }
            2 -> {
                // The file-access dialog's close button sends "", which does nothing.
                if (o != "") {
                    // Before Android 11 (API 30), an earlier denial of WRITE_EXTERNAL_STORAGE
                    // shows the rationale dialog instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                        fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) {
                        PermissionDialogs.showRationaleDialog(fragment.hostContext(), DialogAction(29))
                    } else {
                        PermissionDialogs.showPermissionDialog(fragment.hostContext(), FragmentAction(fragment, 5))
                    }
                }
            }
            3 -> {
                val b = o as Boolean
                if (ActivityUtils.defaultAlbumName != "Videos" && b) {
                    // The dialog sends the chosen mode back through a new instance with kind 1,
                    // which stores it and re-sorts.
                    SortDialog.show(fragment.requireContext(), fragment.sortOption, VaultFragmentCallbacks(fragment, 1))
                    ActivityUtils.sortRequest.f(false)
                }
            }
            4 -> {
                val isChecked = o as Boolean
                // Runs in the view's lifecycle scope, so the update is dropped if the view is
                // destroyed first; the adapter selects all or none and tells its listener.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.adapter?.updateSelection(isChecked)
                }
            }
            else -> {
                val progress = o as Int
                // The stored dialog must exist, or the non-null assertion throws.
                app.misc.TaggedHolder.animateCountTo(fragment.progressDialog!!, progress)
            }
        }
        return Unit
    }
}
