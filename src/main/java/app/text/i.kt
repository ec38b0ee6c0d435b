package app.text

/** String helpers kept under this name by the shrinker. */
object i {
    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun j0(text: CharSequence): CharSequence = text.trim()
}
