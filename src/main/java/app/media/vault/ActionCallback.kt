package app.media.vault

/** A test on each value of a flow: collection goes on while it answers true. */
interface ActionCallback {
    suspend fun invoke(value: Any?): Boolean
}
