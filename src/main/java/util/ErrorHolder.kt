package util

/** Keeps the error a stream hit while it was read, so the decoder can rethrow it afterwards. */
class ErrorHolder {
    @JvmField
    var error: Throwable? = null
}
