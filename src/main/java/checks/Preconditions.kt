/*
 * Returns a non-null value unchanged; null throws NullPointerException, whose message is the
 * message object's toString ("null" for null).
 */
package checks

/** Argument checks. */
object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: Any?): T = value ?: throw NullPointerException(message.toString())

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
