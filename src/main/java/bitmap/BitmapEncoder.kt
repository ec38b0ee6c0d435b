package bitmap

import android.graphics.Bitmap
import encoding.SpecsViewHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Writes a bitmap to a cache file: PNG when it has alpha, else JPEG at quality 90. */
class BitmapEncoder {
    fun encode(resource: BitmapResource, file: File?, options: SpecsViewHolder?): Boolean {
        if (file == null) return false
        val bitmap = resource.get()
        val format = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            FileOutputStream(file).use { bitmap.compress(format, 90, it) }
        } catch (e: IOException) {
            false
        }
    }
}
