package decode

import android.graphics.ImageDecoder
import encoding.SpecsViewHolder

/**
 * Once the image header is read, scales the decode down to fit [width] x [height] with the
 * aspect kept; a size below 1 means "as large as the source".
 */
class HeaderDecodeListener(
    private val width: Int,
    private val height: Int,
    private val options: SpecsViewHolder?,
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        val sourceWidth = info.size.width
        val sourceHeight = info.size.height
        if (width < 1 || height < 1 || sourceWidth <= 0 || sourceHeight <= 0) return
        val scale = minOf(width.toFloat() / sourceWidth, height.toFloat() / sourceHeight)
        if (scale < 1f) {
            decoder.setTargetSize(
                maxOf(1, Math.round(sourceWidth * scale)),
                maxOf(1, Math.round(sourceHeight * scale))
            )
        }
    }
}
