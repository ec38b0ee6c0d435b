package app.mileza.listeners

import app.gallery.PhotosViewModel
import app.gallery.VideosViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * How many of the selected files the running hide has moved into the vault (ScanCoroutine kinds
 * 23/24 emit, the device photos/videos screens show it in their progress dialog). One hide runs
 * at a time, as the selection it works on (SelectedMediaStore) is shared too.
 */
object HideProgress {
    @JvmField
    val flow = MutableSharedFlow<Int>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

/** The photos screen's hide progress. */
val PhotosViewModel.resultFlow: MutableSharedFlow<Int> get() = HideProgress.flow

/** The videos screen's hide progress. */
val VideosViewModel.resultFlow: MutableSharedFlow<Int> get() = HideProgress.flow
