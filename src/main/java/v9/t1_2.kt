package v9

/** Collection helpers of the inlined loops. */
object t1_2 {
    /** An indexed loop's index went past Int.MAX_VALUE. */
    @JvmStatic
    fun C(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
