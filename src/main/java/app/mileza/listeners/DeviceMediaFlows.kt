package app.mileza.listeners

import app.gallery.PhotosViewModel
import app.gallery.VideosViewModel
import kotlinx.coroutines.flow.Flow

/** The photos screen's device photos as loaded (ActivityDelaySuspendLambda kind 22 emits them). */
val PhotosViewModel.resultFlow: Flow<Any?> get() = stateCopy

/** The videos screen's device videos as loaded (the other kind emits them). */
val VideosViewModel.resultFlow: Flow<Any?> get() = stateCopy
