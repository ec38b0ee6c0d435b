package app.media.vault

import android.net.Uri
import android.view.InputEvent
import android.view.View
import app.files.HideFilesCoroutine
import hidden.saveHiddenFiles
import app.gallery.AlbumViewModel
import app.gallery.PhotosViewModel
import app.gallery.VideosViewModel
import app.measurement.MeasurementApiImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.scan.ui.MileZaBinding
import app.vault2.VaultMediaFragment
import app.vault2.VaultVideoFragment
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Background steps of the vault screens, chosen by [kind]. 17 (photos) and 18 (videos) show a
 * loaded, non-empty list ([third]) in the fragment ([second]) with binding [first]: the grid gets
 * the items and replaces the empty view and spinner. 12 tracks the constraints of a work spec
 * ([second]) through [first] and tells the listener ([third]) each state; 20 registers an
 * attribution source ([second], with input event [third]) with the measurement manager.
 */
class ScanCoroutine(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            17, 18 -> {
                val binding = first as MileZaBinding
                val items = (third as List<*>).filterIsInstance<MediaInfoModel>()
                val adapter = if (kind == 17) (second as VaultMediaFragment).adapter else (second as VaultVideoFragment).adapter
                withContext(Dispatchers.Main) {
                    if (adapter != null) {
                        adapter.mData.clear()
                        adapter.mData.addAll(items)
                        adapter.notifyDataSetChanged()
                    }
                    binding.noMediaLayout.visibility = View.GONE
                    binding.photoList.visibility = View.VISIBLE
                    binding.loadingIndicator.visibility = View.GONE
                }
            }
            12 -> {
                val spec = second as WorkSpec
                val listener = third as OnConstraintsStateChangedListener
                (first as WorkConstraintsTracker).track(spec).collect { listener.onConstraintsStateChanged(spec, it) }
            }
            20 -> (first as MeasurementApiImpl).manager.registerSource(second as Uri, third as InputEvent?)
            // 23 (photos) and 24 (videos) move the selection ([second]) into the vault of the view
            // model's use case ([first]), counting each file into the screen's progress, then tell
            // the screen ([third]) on the main thread.
            23, 24 -> {
                val session = if (kind == 23) (first as PhotosViewModel).session else (first as VideosViewModel).session
                val progress = if (kind == 23) (first as PhotosViewModel).liveData else (first as VideosViewModel).liveData
                val onProgress: (Int) -> Any? = { progress.postValue(it) }
                val hide = HideFilesCoroutine(session.repository, ArrayList(second as List<*>), onProgress, null, 1)
                withContext(Dispatchers.IO, hide as suspend CoroutineScope.() -> Any?)
                // The moved files' rows go into the vault's table, so its grids list them.
                withContext(Dispatchers.IO) { session.repository.saveHiddenFiles() }
                withContext(Dispatchers.Main) { (third as () -> Any?).invoke() }
            }
            // 25 deletes the trashed selection ([first]) of the trash's view model ([second]) for
            // good; 26 takes the selection ([second]) of the view model ([first]) out of the trash.
            // Each file done is posted to the view model's progress, then the screen's next step
            // ([third]) runs on the main thread.
            25, 26 -> {
                val viewModel = (if (kind == 25) second else first) as AlbumViewModel
                val items = ArrayList((if (kind == 25) first else second) as List<*>)
                val onProgress: (Int) -> Unit = { viewModel.liveData.postValue(it) }
                if (kind == 25) viewModel.repoC.deleteForever(items, onProgress) else viewModel.repoC.restoreFromTrash(items, onProgress)
                withContext(Dispatchers.Main) { (third as () -> Any?).invoke() }
            }
            else -> throw UnsupportedOperationException("ScanCoroutine kind $kind is not written yet")
        }
    }
}
