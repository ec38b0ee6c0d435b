package inject

/** Told when a deferred value becomes available. */
fun interface DataListener {
    fun onData(data: DataHolder)
}
