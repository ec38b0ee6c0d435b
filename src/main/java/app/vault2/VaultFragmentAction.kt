/*
 * Handles values sent back to the video vault fragment by dialogs, observers and the progress
 * counter, with the kind number choosing how the untyped value is cast and used. Kind 0 advances
 * the stored progress dialog, and kind 1 answers the file-access dialog. Kind 2 applies a sort
 * order to the fragment's item list and redraws the grid, and kinds 3 and 4 react to shared flags
 * in ActivityUtils. Any other kind starts a coroutine on the view lifecycle. Each branch casts the
 * value to the type it expects, so a value of another type throws ClassCastException.
 */
package app.vault2

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.q_2
import app.billing.ActivityUtils
import app.cleaner.model.SortMode
import app.coroutines.PermissionRationaleCallback
import app.dispatch.VaultMover
import app.media2.openFileAccessSettings
import app.media2.showSettingsPermissionDialog
import app.misc.TaggedHolder
import app.tasks.ActivityCallbacks
import app.ui.ScopedAction
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.VaultTrashActivity
import kotlinx.coroutines.launch

class VaultFragmentAction(
    private val kind: Int, private val fragment: VaultVideoFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast checks the type and also smart-casts value to Int for the call below.
                value as Int
                val progress = fragment.progressDialog
                // progressDialog is the holder that the click listener's trash or unhide branch
                // stored on the fragment.
                TaggedHolder.animateCountTo(progress, value)
            }

            1 -> {
                // The file-access dialog's close button sends "", which does nothing; Allow leads
                // to settings or the rationale dialog.
                if (value != "") {
                    // From Android 11 (API 30), all-files access can only be granted in system
                    // settings, so the settings screen opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        openFileAccessSettings(fragment.hostActivity, ActivityCallbacks(fragment, 6))
                    } else if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showSettingsPermissionDialog(
                            fragment.hostActivity,
                            PermissionRationaleCallback(29)
                        )
                    } else {
                        openFileAccessSettings(fragment.hostActivity, ActivityCallbacks(fragment, 6))
                    }
                }
            }

            2 -> {
                value as SortMode
                // Sorting Enum
                fragment.sortOption = value
                // Each mode reorders the fragment's list in place; a list of zero or one item is
                // left alone because there is nothing to reorder.
                when (fragment.sortOption) {
                    SortMode.NAME_AZ -> {
                        val mutableList3 = fragment.selectedItems
                        mutableList3.let {
                            if (it.size > 1) it.sortWith(q_2(17))
                        }
                    }

                    SortMode.NAME_ZA -> {
                        val mutableList2 = fragment.selectedItems
                        mutableList2.let {
                            if (it.size > 1) it.sortWith(q_2(19))
                        }
                    }

                    SortMode.DATE_MODIFIED_NEW -> {
                        val mutableList5 = fragment.selectedItems
                        mutableList5.let {
                            if (it.size > 1) it.sortWith(q_2(20))
                        }
                    }

                    SortMode.DATE_MODIFIED_OLD -> {
                        val mutableList4 = fragment.selectedItems
                        mutableList4.let {
                            if (it.size > 1) it.sortWith(q_2(21))
                        }
                    }

                    SortMode.SIZE_SMALLEST -> {
                        val mutableList = fragment.selectedItems
                        mutableList.let {
                            if (it.size > 1) it.sortWith(q_2(18))
                        }
                    }

                    SortMode.SIZE_LARGEST -> {
                        val mutableList6 = fragment.selectedItems
                        mutableList6.let {
                            if (it.size > 1) it.sortWith(q_2(22))
                        }
                    }

                    else -> Unit
                }
                val adapter = fragment.adapter
                // A full refresh is used because an in-place sort can move every item; with a null
                // adapter only the data is sorted.
                adapter?.notifyDataSetChanged()
            }

            3 -> {
                value as Boolean
                // The flag is ignored while the default album name is "Photos"; a true value opens
                // the trash screen with "From" set to "Videos".
                if (ActivityUtils.defaultAlbumName != "Photos") {
                    if (value) {
                        fragment.mediaPickerLauncher.launch(
                            Intent(fragment.requireContext(), VaultTrashActivity::class.java)
                                .also { intent ->
                                    intent.putExtra("From", "Videos")
                                })
                        // The shared flag is reset after the launch so that a later observer of
                        // dialogState does not get the old true value and open the screen again.
                        ActivityUtils.dialogState.value = false
                    }
                }
            }

            4 -> {
                value as Boolean
                if (ActivityUtils.defaultAlbumName != "Photos") {
                    if (value) {
                        VaultMover.showSortDialog(
                            fragment.requireContext(), fragment.sortOption,VaultFragmentAction(2,fragment)
                        )
                        // errorState is cleared after the dialog shows, for the same reason
                        // dialogState is cleared above.
                        ActivityUtils.errorState.value = false
                    }

                }
            }

            else -> {
                value as Boolean
                val fragment = fragment
                // The coroutine is tied to the view lifecycle, so it is cancelled when the
                // fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = ScopedAction(value, fragment, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
        }
    }
}
