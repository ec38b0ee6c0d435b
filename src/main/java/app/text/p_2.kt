package app.text

/** String helpers under the Kotlin text library's short names. */
object p_2 {
    /** Whether [text] ends with [suffix]. */
    @JvmStatic
    fun A(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    /** [text] with every [old] replaced by [new]. */
    @JvmStatic
    fun G(text: String, old: String, new: String): String = text.replace(old, new, false)
}
