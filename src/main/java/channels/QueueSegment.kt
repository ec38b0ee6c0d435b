package channels

/** [QueueConstants.SEGMENT_SIZE] cells of a [BufferedQueue], linked to the next segment. */
class QueueSegment(@JvmField val id: Long, @JvmField var prev: QueueSegment?, private val lock: Any) {
    @JvmField
    val cells = arrayOfNulls<Any?>(QueueConstants.SEGMENT_SIZE.toInt())

    @JvmField
    var next: QueueSegment? = null

    /** Forgets the segments before this one, so finished cells can be collected. */
    fun cleanPrev() {
        prev = null
    }

    /** Marks a cell whose waiter was cancelled, so a later value skips it. */
    fun cancelCell(cell: Int) {
        synchronized(lock) {
            if (cells[cell] is coroutines.ReceiveWaiter) cells[cell] = QueueConstants.FAILED
        }
    }
}
