package util

/** A least-recently-used map of keys to their digest strings, holding at most [maxSize] entries. */
class DigestCache(private val maxSize: Long) {
    private val entries = LinkedHashMap<Any?, Any?>(100, 0.75f, true)

    fun get(key: Any?): Any? = entries[key]

    fun put(key: Any?, value: Any?): Any? {
        val previous = entries.put(key, value)
        while (entries.size > maxSize) {
            entries.remove(entries.keys.first())
        }
        return previous
    }
}
