package usagestats

import android.graphics.Color

/** Bar colours of the usage chart, one per day of the week. */
object ChartColors {
    @JvmField
    val colors: IntArray = intArrayOf(
        Color.rgb(30, 136, 229),
        Color.rgb(67, 160, 71),
        Color.rgb(251, 140, 0),
        Color.rgb(142, 36, 170),
        Color.rgb(0, 172, 193),
        Color.rgb(229, 57, 53),
        Color.rgb(253, 216, 53),
    )
}
