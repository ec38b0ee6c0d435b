package units

import util.timing.ClockUnit

object UnitConversions {
    /** [value] in [from] expressed in [to], truncated; saturates like TimeUnit.convert. */
    fun convert(value: Long, from: ClockUnit, to: ClockUnit): Long = to.timeUnit.convert(value, from.timeUnit)
}
