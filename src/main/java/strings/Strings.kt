package strings

/** String building helpers. */
object Strings {
    /** [prefix] followed by the builder's text. */
    @JvmStatic
    fun prepend(builder: StringBuilder, prefix: String): String = prefix + builder
}
