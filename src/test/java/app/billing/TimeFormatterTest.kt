package app.billing

import org.junit.Assert.assertEquals
import org.junit.Test

/** App usage's screen time: a duration reads as its hours and minutes, whatever the device's zone. */
class TimeFormatterTest {

    @Test
    fun durationReadsAsItsHoursAndMinutes() {
        assertEquals("3 hrs 5 mins ", TimeFormatter.formatDuration((3 * 60 + 5) * 60_000L))
        assertEquals("42 mins ", TimeFormatter.formatDuration(42 * 60_000L))
    }
}
