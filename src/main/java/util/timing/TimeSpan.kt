package util.timing

/**
 * A time span held as a count of nanoseconds; [INFINITE] and [NEG_INFINITE] stand for spans too
 * long to count, and sums saturate to them.
 */
object TimeSpan {
    const val INFINITE: Long = Long.MAX_VALUE
    const val NEG_INFINITE: Long = -Long.MAX_VALUE

    fun negate(span: Long): Long = -span

    fun plus(a: Long, b: Long): Long {
        val aInfinite = a == INFINITE || a == NEG_INFINITE
        val bInfinite = b == INFINITE || b == NEG_INFINITE
        if (aInfinite && bInfinite && a != b) {
            throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
        }
        if (aInfinite) return a
        if (bInfinite) return b
        return try {
            Math.addExact(a, b)
        } catch (e: ArithmeticException) {
            if (a < 0L) NEG_INFINITE else INFINITE
        }
    }
}
