package r7

/**
 * Styleable attribute sets of the copied Material resources helper. [x] reads a text appearance's
 * line height: android:lineHeight at index 2 and the app's lineHeight at index 4 (ids in ascending
 * order, as styleable arrays must be).
 */
object a_2 {
    @JvmField
    val x = intArrayOf(
        android.R.attr.textSize,
        android.R.attr.textStyle,
        android.R.attr.lineHeight,
        android.R.attr.forceDarkAllowed,
        com.google.android.material.R.attr.lineHeight
    )
}
