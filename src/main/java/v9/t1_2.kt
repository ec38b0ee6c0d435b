package v9

/** Collection helpers of the inlined loops. */
object t1_2 {
    /** An indexed loop's index went past Int.MAX_VALUE. */
    @JvmStatic
    fun C(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** A list of [elements], in order. */
    @JvmStatic
    fun <T> s(vararg elements: T): List<T> = elements.asList()
}
