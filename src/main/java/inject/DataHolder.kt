package inject

/** Supplies one component value (a Provider). */
fun interface DataHolder {
    fun get(): Any?
}
