package app.media.vault

import java.io.File
import java.io.FileNotFoundException

/** A store of one file's bytes, read into [stateHolder] and re-read on refresh. */
class StoreImpl(@JvmField val file: File) {

    /** The current state of the store. */
    class StateHolder(@Volatile private var state: StoreState) {
        fun current(): StoreState = state

        fun set(value: StoreState) {
            state = value
        }
    }

    @JvmField
    val stateHolder = StateHolder(UnreadState())

    private val coordinator = FileCoordinator(file.absoluteFile.parentFile ?: file.absoluteFile)

    fun coordinator(): FileCoordinator = coordinator

    fun close(reason: Throwable) {
        stateHolder.set(FinalState(reason))
    }

    companion object {
        /** Reads the file; a missing file reads as empty. */
        @JvmStatic
        fun readState(store: StoreImpl, requireLock: Boolean): StoreState {
            val bytes = try {
                store.file.readBytes()
            } catch (e: FileNotFoundException) {
                ByteArray(0)
            }
            return DataState(bytes, store.coordinator.readVersion())
        }

        /** Re-reads the file into the state, unless the store is closed; a read error is kept as the state. */
        @JvmStatic
        fun refresh(store: StoreImpl, requireLock: Boolean) {
            if (store.stateHolder.current() is FinalState) return
            val state = try {
                readState(store, requireLock)
            } catch (th: Throwable) {
                ErrorState(th, store.coordinator.readVersion())
            }
            store.stateHolder.set(state)
        }
    }
}
