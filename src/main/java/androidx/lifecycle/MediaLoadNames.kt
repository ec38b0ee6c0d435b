package androidx.lifecycle

import app.cleaner.model.MediaModel
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.components.MediaLoaderState
import ef.MediaLoaderPhase

// k_2's media load block (its default case) reads the cleaner's rows and state under these names.

/** 1 for a date header, 2 for a photo or video. */
internal val MediaModel.kind: Int get() = dataType

/** One MediaStore row: the distinct list keeps the first row of each id. */
internal val MediaModel.groupKey: Long get() = mediaId

/**
 * The state with the named parts replaced: every row ([mediaList]), the distinct rows
 * ([distinctMedia]), the load phase, and the counted rows' number and size text.
 */
internal fun MediaLoaderState.copy(
    mediaList: List<MediaModel> = allDataList,
    distinctMedia: List<MediaModel> = mediaDataList,
    loadState: MediaLoaderPhase = mediaStatus,
    mediaCount: Int = totalMediaCount,
    totalSize: String = totalMediaSize
): MediaLoaderState = copy(
    allDataList = mediaList,
    mediaDataList = distinctMedia,
    mediaStatus = loadState,
    totalMediaCount = mediaCount,
    totalMediaSize = totalSize
)
