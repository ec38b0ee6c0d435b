package datastore

/** A snapshot of stored preferences, key to value. */
class Prefs(map: Map<Any?, Any?>) {
    @JvmField
    val map: Map<Any?, Any?> = LinkedHashMap(map)

    fun toMutable(): MutableMap<Any?, Any?> = LinkedHashMap(map)
}
