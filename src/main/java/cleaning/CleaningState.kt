package cleaning

import app.cleaner.model.MediaModel

/** The photo/video clean-up: the media still listed, and where the clean-up stands (null before one starts). */
data class CleaningState(
    val items: List<MediaModel> = emptyList(),
    val status: CleaningStatus? = null
)
