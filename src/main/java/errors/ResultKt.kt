package errors

/** Throwable helpers of the inlined close-with-cause path. */
object ResultKt {
    @JvmStatic
    fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (cause !== exception) cause.addSuppressed(exception)
    }
}
