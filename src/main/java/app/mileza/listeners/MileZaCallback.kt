package app.mileza.listeners

/** A vault action run later by a DeferredTask. */
fun interface MileZaCallback {
    fun invoke()
}
