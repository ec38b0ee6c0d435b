package spans

import util.timing.ClockUnit
import util.timing.TimeSpan

object SpanFactory {
    /** [value] in [unit] as a span; values past the countable range become infinite. */
    fun toSpan(value: Long, unit: ClockUnit): Long =
        ClockUnit.NANOSECONDS.timeUnit.convert(value, unit.timeUnit)
            .coerceIn(TimeSpan.NEG_INFINITE, TimeSpan.INFINITE)
}
