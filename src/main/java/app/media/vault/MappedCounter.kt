package app.media.vault

/** A version counter shared between processes through a memory-mapped file, at [address]. */
class MappedCounter(@JvmField val address: Long) {

    fun getValue(): Int = nativeCounter.nativeGetCounterValue(address)

    fun incrementAndGetValue(): Int = nativeCounter.nativeIncrementAndGetCounterValue(address)

    /** The native side of the counter, in the datastore_shared_counter library. */
    class NativeCounter {
        external fun nativeTruncateFile(fd: Int): Int

        external fun nativeCreateSharedCounter(fd: Int): Long

        external fun nativeGetCounterValue(address: Long): Int

        external fun nativeIncrementAndGetCounterValue(address: Long): Int
    }

    companion object {
        @JvmField
        val nativeCounter = NativeCounter()
    }
}
