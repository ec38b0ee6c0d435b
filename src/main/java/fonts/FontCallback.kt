package fonts

import android.graphics.Typeface

/** Told when a requested font has loaded. */
interface FontCallback {
    fun onTypefaceLoaded(typeface: Typeface)
}
