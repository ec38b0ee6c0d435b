package app.coroutines

import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A connection on which work runs inside a transaction. The suspend members take the caller's
 * continuation last and may return COROUTINE_SUSPENDED.
 */
class Transaction(@JvmField val connection: SQLiteConnection) {

    /** Whether a transaction is already open on the connection. */
    fun isActive(completion: Continuation<Any?>): Any? = connection.inTransaction()

    /**
     * Begins a transaction in [mode], runs [block] with the connection and commits; a failure rolls
     * back and is rethrown. Returns what block returned.
     */
    fun execute(mode: DispatchMode, block: (Any?, Any?) -> Any?, completion: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = {
            connection.execSQL("BEGIN ${mode.name} TRANSACTION")
            val result = try {
                suspendCoroutineUninterceptedOrReturn<Any?> { block(connection, it) }
            } catch (t: Throwable) {
                connection.execSQL("ROLLBACK TRANSACTION")
                throw t
            }
            connection.execSQL("END TRANSACTION")
            result
        }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }
}
