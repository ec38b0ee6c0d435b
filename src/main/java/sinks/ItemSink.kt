package sinks

/** Receives the latest list of items under a key. */
fun interface ItemSink {
    fun update(key: String, items: List<*>)
}
