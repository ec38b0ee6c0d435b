package repository

import android.graphics.Typeface

/** Hears the end of a font request. */
interface ItemRepository {
    fun onTypefaceRetrieved(typeface: Typeface)

    fun onTypefaceRequestFailed(reason: Int)
}
