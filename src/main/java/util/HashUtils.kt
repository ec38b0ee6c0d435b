package util

/** String helpers of the event builders. */
object HashUtils {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
