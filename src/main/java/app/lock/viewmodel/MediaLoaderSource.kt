package app.lock.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cleaner.model.MediaModel
import app.loader.MediaLoaderUiState
import app.media2.MediaLoader
import app.model.MediaType
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.components.MediaLoaderState
import java.io.File
import kotlinx.coroutines.Dispatchers
import cleaning.CleaningState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the device's photos or videos (grouped by date) for the photo/video cleaner and deletes picked ones. */
class MediaLoaderSource : ViewModel() {

    val imagesUiState = MutableStateFlow<MediaLoaderUiState>(MediaLoaderUiState.Loading)
    val videosUiState = MutableStateFlow<MediaLoaderUiState>(MediaLoaderUiState.Loading)

    /** The whole screen state (rows, phase, count and size) as the copied load block keeps it. */
    val uiState = wh.x0_2(MediaLoaderState())

    /** The rows of the last load (date headers and media). */
    var mediaItems: List<MediaModel> = emptyList()

    /** Tells the screen a delete finished (true). */
    val mediaLoadFlow = Channel<Any?>(Channel.BUFFERED)
    /** The clean-up of the picked media: what is left listed and whether it is cleaning or cleaned. */
    val state = MutableStateFlow(CleaningState())

    /** The delete-finished channel under the name the clean-up step sends on, just before the state turns Cleaned. */
    val events get() = mediaLoadFlow

    fun loadMedia(type: MediaType, activity: Activity) {
        viewModelScope.launch { scanMedia(activity, type) }
    }

    /** Queries MediaStore again and publishes the rows to the photo or the video state. */
    suspend fun scanMedia(activity: Activity, type: MediaType) {
        val state = if (type == MediaType.PHOTO) imagesUiState else videosUiState
        state.value = MediaLoaderUiState.Loading
        state.value = try {
            val kind = if (type == MediaType.PHOTO) 2 else 3
            @Suppress("UNCHECKED_CAST")
            val rows = withContext(Dispatchers.IO) { MediaLoader(kind, activity).invoke(null, null) as List<MediaModel> }
            if (type == MediaType.PHOTO) MediaLoaderUiState.Success(photos = rows)
            else MediaLoaderUiState.Success(videos = rows)
        } catch (e: Exception) {
            MediaLoaderUiState.Error(e.message)
        }
    }

    /** Removes one media row from MediaStore and its file from storage. */
    suspend fun deleteMediaItem(activity: Activity, item: MediaModel) {
        withContext(Dispatchers.IO) {
            var resolverError: Exception? = null
            try {
                activity.contentResolver.delete(item.uri, null, null)
            } catch (e: Exception) {
                // Not ours to delete through MediaStore; the file delete below still runs.
                resolverError = e
            }
            val file = File(item.imagePath)
            if (file.exists() && !file.delete() && resolverError is SecurityException) throw resolverError
        }
    }
}
