package util.timing

/** The monotonic clock's zero: marks are nanoseconds since this reading. */
object ClockBase {
    val origin: Long = System.nanoTime()
}
