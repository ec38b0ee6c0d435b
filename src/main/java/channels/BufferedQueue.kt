package channels

import coroutines.ReceiveWaiter
import kotlinx.coroutines.channels.ClosedReceiveChannelException

/**
 * An unbounded message queue read cell by cell: each send fills the next cell, each receive claims
 * the next index and takes the value in that cell or leaves a waiter there. Cells live in linked
 * segments of [QueueConstants.SEGMENT_SIZE].
 */
class BufferedQueue {
    private val lock = Any()
    private var senders = 0L
    private var receivers = 0L
    private var closed = false

    @Volatile
    private var receiveSegment = QueueSegment(0, null, lock)
    private var sendSegment = receiveSegment

    /** Reads the segment receivers start from. */
    object ReceiveSegmentField {
        fun get(queue: BufferedQueue): QueueSegment = queue.receiveSegment
    }

    /** Claims the next receive index. */
    object ReceiversField {
        fun getAndIncrement(queue: BufferedQueue): Long = synchronized(queue.lock) { queue.receivers++ }
    }

    fun sendersCount(): Long = synchronized(lock) { senders }

    fun isClosedForReceive(): Boolean = synchronized(lock) { closed && receivers >= senders }

    fun receiveException(): Throwable = ClosedReceiveChannelException("Channel was closed")

    /** Adds [element]; a receiver waiting in its cell is resumed with it. False once closed. */
    fun send(element: Any?): Boolean {
        var waiter: ReceiveWaiter? = null
        synchronized(lock) {
            if (closed) return false
            while (waiter == null) {
                val index = senders++
                val segment = segmentFrom(sendSegment, index / QueueConstants.SEGMENT_SIZE)
                sendSegment = segment
                val cell = (index % QueueConstants.SEGMENT_SIZE).toInt()
                val state = segment.cells[cell]
                if (state === QueueConstants.FAILED) continue
                if (state !is ReceiveWaiter) {
                    segment.cells[cell] = Box(element)
                    return true
                }
                segment.cells[cell] = QueueConstants.TAKEN
                waiter = state
            }
        }
        waiter!!.resume(element, null)
        return true
    }

    /** Closes the queue; receivers waiting past the last value get the receive exception. */
    fun close() {
        val waiting = ArrayList<ReceiveWaiter>()
        synchronized(lock) {
            if (closed) return
            closed = true
            var segment: QueueSegment? = receiveSegment
            while (segment != null) {
                for (i in segment.cells.indices) {
                    val state = segment.cells[i]
                    if (state is ReceiveWaiter) {
                        segment.cells[i] = QueueConstants.FAILED
                        waiting.add(state)
                    }
                }
                segment = segment.next
            }
        }
        waiting.forEach { it.resumeWith(Result.failure(receiveException())) }
    }

    /** The segment with [id], reached from [start]; it becomes the receivers' start. */
    fun findReceiveSegment(id: Long, start: QueueSegment): QueueSegment? = synchronized(lock) {
        if (start.id > id) return null
        val segment = segmentFrom(start, id)
        if (segment.id > receiveSegment.id) receiveSegment = segment
        segment
    }

    /**
     * Takes the value of a cell for receive [index]: the value, or SUSPEND after storing [waiter],
     * SUSPEND_NO_WAITER when empty and no waiter given, FAILED when the cell is unusable.
     */
    fun updateCellReceive(segment: QueueSegment, cell: Int, index: Long, waiter: ReceiveWaiter?): Any? = synchronized(lock) {
        val state = segment.cells[cell]
        when {
            state is Box -> {
                segment.cells[cell] = QueueConstants.TAKEN
                state.value
            }
            state === QueueConstants.FAILED || state === QueueConstants.TAKEN -> QueueConstants.FAILED
            closed -> {
                segment.cells[cell] = QueueConstants.FAILED
                QueueConstants.FAILED
            }
            waiter == null -> QueueConstants.SUSPEND_NO_WAITER
            else -> {
                segment.cells[cell] = waiter
                QueueConstants.SUSPEND
            }
        }
    }

    private fun segmentFrom(start: QueueSegment, id: Long): QueueSegment {
        var segment = start
        while (segment.id < id) {
            segment = segment.next ?: QueueSegment(segment.id + 1, segment, lock).also { segment.next = it }
        }
        return segment
    }

    private class Box(val value: Any?)

    companion object {
        @JvmField
        val RECEIVE_SEGMENT = ReceiveSegmentField

        @JvmField
        val RECEIVERS = ReceiversField
    }
}
