package callback

/** Told how many items a pass has handled so far. */
fun interface ProgressCallback {
    fun invoke(position: Int)
}
