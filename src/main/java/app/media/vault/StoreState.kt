package app.media.vault

/** What a store holds: not read yet, its data, a read error, or closed for good. */
sealed class StoreState(@JvmField val version: Int)

class UnreadState : StoreState(-1)

class DataState(@JvmField val value: ByteArray, version: Int) : StoreState(version)

class ErrorState(@JvmField val error: Throwable, version: Int) : StoreState(version)

class FinalState(@JvmField val error: Throwable) : StoreState(Int.MAX_VALUE)
