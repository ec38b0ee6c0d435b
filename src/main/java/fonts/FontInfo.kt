package fonts

import android.net.Uri

/** One font file a font provider returned: where it is, its weight and style (FontsContract pattern). */
class FontInfo(
    val uri: Uri,
    val ttcIndex: Int,
    val weight: Int,
    val italic: Boolean,
    val resultCode: Int
)
