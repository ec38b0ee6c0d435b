/*
 * When the selection is not empty, hiding videos enqueues a CleanupWorker request and opens a
 * progress dialog whose maximum is the selected item count. It then launches a ScanCoroutine in
 * the view model's scope with a list of the selection and a VideoHideCallback. An empty selection
 * only shows a toast.
 */
package app.mileza.listeners

import app.work.d0_2
import android.view.View
import android.widget.Toast
import androidx.lifecycle.w0_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.utils.worker.CleanupWorker
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity
import app.media.vault.ScanCoroutine
import app.misc.TaggedHolder
import app.billing.SelectedMediaStore
import th.z_2
import java.util.LinkedHashSet

/**
 * Click listener used in [DeviceVideosActivity].
 *
 * Supported [kind]:
 *  - 0: calls [DeviceVideosActivity.handleBackClick]
 *  - any other value: hides the selected videos
 */
class VideoHideClickListener(
    val activity: DeviceVideosActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.handleBackClick()
                return
            }
            else -> {
                SelectedMediaStore.getSelectedMedia().toString()
                if (!SelectedMediaStore.getSelectedMedia().isEmpty()) {
                    val builder = q9.c_2(CleanupWorker::class.java)
                    (builder.d as LinkedHashSet<String>).add("CleanupWorker")
                    val request = builder.h()
                    val workManager = d0_2.J(activity.getActivityContext())
                    workManager.o(request)
                    // Replaced before the coroutine starts, because progress updates and dismissal
                    // go through activity.progressDialog.
                    activity.progressDialog = TaggedHolder(activity.getActivityContext())
                    val progressHandler = activity.progressDialog
                    val hidingMessage = activity.getString(R.string.hiding)
                    progressHandler.showProgressDialog(hidingMessage, SelectedMediaStore.selectedItems.size)
                    val videosViewModel = activity.viewModel
                    val selectedList = wg.l_2.N(SelectedMediaStore.getSelectedMedia())
                    val callback = VideoHideCallback(activity, 0)
                    val viewModelScope = w0_2.h(videosViewModel)
                    // Passes 24 as the last ScanCoroutine argument, where the photo listener
                    // passes 23.
                    z_2.r(viewModelScope, ai.d_2.c, null,
                        ScanCoroutine(videosViewModel, selectedList, callback, null, 24), 2)
                } else {
                    Toast.makeText(activity.getActivityContext(), "Please select videos to hide!", Toast.LENGTH_SHORT).show()
                }
                return
            }
        }
    }
}
