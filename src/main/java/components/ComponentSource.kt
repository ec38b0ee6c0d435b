package components

/** Something that hands out components by type. */
fun interface ComponentSource {
    fun get(type: Class<*>): Any?
}
