package channels

/** Cell results and sizes of [BufferedQueue]. */
object QueueConstants {
    /** Cells per segment. */
    const val SEGMENT_SIZE = 32L

    /** The receiver's waiter is stored in the cell; it is resumed when a value comes. */
    @JvmField
    val SUSPEND = Any()

    /** The cell is empty and no waiter was given. */
    @JvmField
    val SUSPEND_NO_WAITER = Any()

    /** The cell can no longer hold a value (its waiter was cancelled); try the next index. */
    @JvmField
    val FAILED = Any()

    internal val TAKEN = Any()
}
