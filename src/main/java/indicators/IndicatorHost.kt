package indicators

import android.view.View

/** Owns an indicator view whose parent is redrawn on every animation frame. */
interface IndicatorHost {
    val indicator: View
}
