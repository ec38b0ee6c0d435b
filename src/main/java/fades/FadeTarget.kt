package fades

import android.view.View

/** Holds the view whose alpha an animation fades. */
interface FadeTarget {
    val targetView: View
}
