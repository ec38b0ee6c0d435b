/*
 * Handles taps on a vault screen's buttons, with the kind number chosen at construction deciding
 * the action. Kind 0 opens the device photo or video browser through the fragment's
 * permission-checked launch. Kind 1 moves the current selection to trash, and any other kind
 * unhides it. Both selection branches first store a new progress dialog on the fragment, where the
 * fragment's other callbacks read it, and then ask the view model to act.
 */
package app.vault2

import android.content.Intent
import android.view.View
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.billing.SelectedMediaStore
import app.misc.TaggedHolder
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.utils.worker.CleanupWorker
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity

class VaultClickListener2(
    private val kind: Int, private val fragment: VaultVideoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Any mediaType other than exactly "Photos", including null, opens the video
                // browser.
                fragment.intent = if (fragment.mediaType == "Photos") {
                    Intent(
                        fragment.requireContext(), DevicePhotosActivity::class.java
                    )
                } else {
                    Intent(
                        fragment.requireContext(), DeviceVideosActivity::class.java
                    )
                }
                // The intent is stored on the fragment first because this call takes no argument
                // and launches from the fragment's state.
                fragment.launchIntentWithPermission()
            }

            1 -> {
                val context = fragment.hostActivity
                val holder = TaggedHolder(context)
                fragment.progressDialog = holder

                val message =fragment.getString(R.string.moving_to_trash)
                // The total is read once, when the dialog opens, so later changes to the selection
                // do not change it.
                val total = SelectedMediaStore.selectedList.size

                TaggedHolder.showProgressDialog(holder, message, total, 2, 8)

                fragment.viewModel.loadItems(
                    wg.l_2.N(SelectedMediaStore.getSelectedMedia()),
                    ResultHeader(fragment, 1)
                )

            }

            else -> {
                val builder = OneTimeWorkRequest.Builder(CleanupWorker::class.java)
                builder.addTag("CleanupWorker")
                val request = builder.build()
                // The cleanup work is queued before the unhide request and runs apart from it
                // under the tag "CleanupWorker".
                WorkManager.getInstance(fragment.hostActivity).enqueue(request)

                val context = fragment.hostActivity
                val holder = TaggedHolder(context)
                fragment.progressDialog = holder

                val message =fragment.getString(R.string.unhiding)
                val total = SelectedMediaStore.selectedList.size

                TaggedHolder.showProgressDialog(holder, message, total, 1, 8)

                // The trash branch pairs loadItems with ResultHeader kind 1, and this branch pairs
                // refreshItems with kind 0, so that number is what tells the two outcomes apart.
                fragment.viewModel.refreshItems(
                    wg.l_2.N(SelectedMediaStore.getSelectedMedia()),
                    ResultHeader(fragment, 0)
                )
            }
        }
    }
}
