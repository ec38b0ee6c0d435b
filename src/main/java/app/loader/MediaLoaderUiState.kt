package app.loader

import app.cleaner.model.MediaModel

/** One media list's load state as the photo/video cleaner shows it. */
sealed class MediaLoaderUiState {
    object Loading : MediaLoaderUiState()

    data class Error(val message: String?) : MediaLoaderUiState()

    /** The loaded rows (date headers and media) for the photo or the video list. */
    data class Success(
        val photos: List<MediaModel> = emptyList(),
        val videos: List<MediaModel> = emptyList()
    ) : MediaLoaderUiState()
}
