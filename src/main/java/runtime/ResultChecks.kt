package runtime

/** Checks on the result a suspend body resumes with. */
object ResultChecks {
    /** Rethrows the failure when [result] is a failed Result; any other value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.exceptionOrNull()?.let { throw it }
    }
}
