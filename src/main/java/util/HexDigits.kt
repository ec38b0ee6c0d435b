package util

/** Lower-case hex digits and the shared buffer a SHA-256 digest (32 bytes) is spelled into. */
object HexDigits {
    @JvmField
    val digits: CharArray = "0123456789abcdef".toCharArray()

    @JvmField
    val buffer = CharArray(64)
}
