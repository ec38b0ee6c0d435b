/*
 * Runs suspend database reads as a continuation state machine that is also a two-argument lambda.
 * invoke makes a fresh instance holding the first argument in value and starts it, invokeSuspend
 * dispatches on kind, and label records where to resume after a suspension. Kind 1 passes a new
 * kind 0 instance to the transaction's execute as the block, so the two kinds nest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import android.database.SQLException
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * State machine for two suspend bodies picked by kind. Kind 0 reads changes from the
 * SQLiteConnection held in value. Kind 1 runs that read inside a transaction, unless the
 * transaction is already active.
 */
internal class ExecuteCoroutine(
    val driver: DriverSession,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Resume point: 0 before the first step, 1 after the first suspending call and 2, for kind 1
     * only, after execute; any other value throws IllegalStateException.
     */
    var label = 0
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): ExecuteCoroutine {
        // The new instance copies driver and kind and takes the lambda's first argument as value,
        // which must be a SQLiteConnection for kind 0 and a Transaction for kind 1.
        val coroutine = ExecuteCoroutine(driver, completion as Continuation<Any?>, kind)
        coroutine.value = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ExecuteCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return if (kind == 0) {
            executeCoroutine0(result)
        } else {
            executeCoroutine1(result)
        }
    }

    private fun executeCoroutine0(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val connection = value as SQLiteConnection
                label = 1
                // If readChanges suspends it returns COROUTINE_SUSPENDED, which is passed straight
                // up, and the resumed value is returned unchanged in state 1.
                return DriverSession.readChanges(this.driver, connection, this)
            }
            1 -> {
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private fun executeCoroutine1(result: Result<Any?>): Any? {
        val transaction: Transaction
        var outcome: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                transaction = value as Transaction
                // The transaction is kept in value so that state 1 can read it back after isActive
                // suspends.
                value = transaction
                label = 1
                outcome = transaction.isActive(this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                transaction = value as Transaction
                outcome = result.getOrThrow()
            }
            2 -> {
                try {
                    outcome = result.getOrThrow()
                } catch (e: SQLException) {
                    // An SQLException from the transaction, whether delivered on resume here or
                    // thrown directly below, yields an empty set rather than propagating.
                    return emptySet<Any>()
                }
                return outcome as Set<*>
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Nothing to read while a transaction is already running.
        if (outcome as Boolean) {
            return emptySet<Any>()
        }
        try {
            val mode = DispatchMode.IMMEDIATE
            val generator = ExecuteCoroutine(this.driver, null, 0)
            // value is cleared before suspending because state 2 reads only the result.
            value = null
            label = 2
            outcome = transaction.execute(mode, generator, this)
            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } catch (e: SQLException) {
            return emptySet<Any>()
        }
        return outcome as Set<*>
    }
}
