package util

/** Argument checks of the image cache code. */
object Assertions {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
