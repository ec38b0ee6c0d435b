package app.media.vault

/** What start-up migrations may do with a store: update its data. */
interface StartupApi {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
