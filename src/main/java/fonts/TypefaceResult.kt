package fonts

import android.graphics.Typeface

/** The outcome of a font request: a typeface, or a failure code (0 = success). */
class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val result: Int)
