package supply

/** Supplies one value on request. */
interface ValueSupplier {
    fun getData(): Any?
}
