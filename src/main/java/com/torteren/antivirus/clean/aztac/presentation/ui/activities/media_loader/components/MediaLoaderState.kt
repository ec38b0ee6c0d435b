/*
 * Holds one immutable snapshot of a media loading screen: the full, filtered, current and selected
 * item lists, a position to refresh (-1 meaning none), the load phase, the totals and a progress
 * value.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.components

import androidx.annotation.Keep
import ef.MediaLoaderPhase
import app.cleaner.model.MediaModel

@Keep
data class MediaLoaderState(
    val allDataList: List<MediaModel> = ArrayList(),
    val mediaDataList: List<MediaModel> = ArrayList(),
    val currentMediaDataList: List<MediaModel> = ArrayList(),
    val selectedDataList: List<MediaModel> = ArrayList(),
    val notifyPosition: Int = -1,
    val mediaStatus: MediaLoaderPhase = MediaLoaderPhase.Initial,
    val totalMediaCount: Int = 0,
    val totalMediaSize: String = "",
    val progress: Int = 0
)
