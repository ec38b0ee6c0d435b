package app.text

/** String checks kept under this name by the shrinker. */
object StringSearch {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
