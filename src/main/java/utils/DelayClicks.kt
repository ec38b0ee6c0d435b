package utils

import android.content.Context
import android.view.View

/** Keeps the view from taking clicks for [delayMillis] after this call (e.g. a button that waits for the screen to settle). */
@Suppress("UNUSED_PARAMETER")
fun View.delayClicks(delayMillis: Long, context: Context) {
    isEnabled = false
    postDelayed({ isEnabled = true }, delayMillis)
}
