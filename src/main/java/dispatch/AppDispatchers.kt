/*
 * Gives two app.store types other names and holds the coroutine IO dispatcher.
 */
package dispatch

import kotlinx.coroutines.Dispatchers

typealias AppDispatchers = app.store.EventStore

typealias ScanDispatcher = app.store.TimeProvider

object AppSchedulers {
    val io = Dispatchers.IO
}
