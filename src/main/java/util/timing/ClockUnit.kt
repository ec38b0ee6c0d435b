package util.timing

import java.util.concurrent.TimeUnit

/** Units of a time span, finest first, so a finer unit compares lower. */
enum class ClockUnit(val timeUnit: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
}
