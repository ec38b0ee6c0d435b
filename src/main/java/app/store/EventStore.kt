package app.store

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the antivirus engine runs on (named AppDispatchers by the scanner). */
open class EventStore {
    val io: CoroutineDispatcher = Dispatchers.IO
}
