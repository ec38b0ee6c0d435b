package util.timing

import spans.SpanFactory
import units.UnitConversions

abstract class ElapsedTimeMark : Comparable<Any> {

    companion object {
        /**
         * Returns the span elapsed on the monotonic clock since [mark], measured in nanoseconds.
         *
         * A saturated [mark] or a difference that overflows yields an infinite span instead of a wrapped value.
         */
        @JvmStatic
        fun elapsedSince(mark: Long): Long {
            val now = System.nanoTime() - ClockBase.origin
            val unit = ClockUnit.NANOSECONDS
            // True only for Long.MAX_VALUE and Long.MIN_VALUE, the saturated marks.
            if (((mark - 1L) or 1L) == Long.MAX_VALUE) {
                return TimeSpan.negate(if (mark < 0L) TimeSpan.NEG_INFINITE else TimeSpan.INFINITE)
            }
            val diff = now - mark
            // Overflow: both operands differ in sign from the result.
            if (((diff xor now) and (diff xor mark).inv()) < 0L) {
                val milliseconds = ClockUnit.MILLISECONDS
                // Whole milliseconds and the sub-millisecond remainder are subtracted separately,
                // so neither part overflows. With 1,000,000 ns per ms, now = 5,300,000 and mark =
                // 2,100,000 give 3 ms plus 200,000 ns.
                if (unit < milliseconds) {
                    val unitsPerMilli = UnitConversions.convert(1L, milliseconds, unit)
                    val wholeMillis = now / unitsPerMilli - mark / unitsPerMilli
                    val remainder = now % unitsPerMilli - mark % unitsPerMilli
                    return TimeSpan.plus(
                        SpanFactory.toSpan(wholeMillis, milliseconds),
                        SpanFactory.toSpan(remainder, unit)
                    )
                }
                return TimeSpan.negate(if (diff < 0L) TimeSpan.NEG_INFINITE else TimeSpan.INFINITE)
            }
            return SpanFactory.toSpan(diff, unit)
        }
    }
}
