/*
 * Describes one media file. Only path and isSelect lack defaults, and isSelect alone is var, so
 * selection changes in place.
 */
package com.torteren.antivirus.clean.aztac.data.models

import androidx.annotation.Keep

@Keep
data class MediaInfoModel(
    val path: String,
    val fileName: String = "",
    val originalFileName: String = "",
    val directoryName: String = "",
    val type: String = "",
    val mimeType: String = "",
    val fileSize: Long = 0,
    val duration: Long = 0,
    val dateAdded: Long = 0,
    var isSelect: Boolean
)
