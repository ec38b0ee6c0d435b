package app.media.vault

/** A request sent to a store's actor: read, or update with [transform]. */
class Message(@JvmField val transform: (suspend (Any?) -> Any?)?) {
    @JvmField
    val ack = kotlinx.coroutines.CompletableDeferred<Any?>()
}
