package app.util

/** String helpers for generated value classes. */
object HashUtils {
    /** The [prefix] followed by [details], e.g. "Missing required properties: arch". */
    @JvmStatic
    fun describe(details: CharSequence, prefix: String): String = prefix + details
}
