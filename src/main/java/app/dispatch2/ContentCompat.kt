package app.dispatch2

import android.content.ClipData
import android.view.ContentInfo

/** The content being inserted, read from a platform ContentInfo. */
interface ContentCompat {
    fun getContentInfo(): ContentInfo
    fun getSource(): Int
    fun getClip(): ClipData
    fun getFlags(): Int
}
