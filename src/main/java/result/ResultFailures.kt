package result

/** A failed Result carrying [exception], as a value a continuation can be resumed with. */
object ResultFailures {
    @JvmStatic
    fun create(exception: Throwable): Any = Result.failure<Any?>(exception)
}
