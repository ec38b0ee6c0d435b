/*
 * Applies every migration that asks for it inside a single store update, then runs cleanup for
 * just those migrations.
 */
package startup

import app.media.vault.StartupApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs a store's data migrations once at start-up, then lets each clean up. */
object StartupRunner {

    /** One migration of stored data. */
    interface Migration {
        suspend fun shouldMigrate(data: Any?): Boolean

        suspend fun migrate(data: Any?): Any?

        suspend fun cleanUp()
    }

    suspend fun runMigrations(migrations: List<*>, api: StartupApi) {
        val cleanUps = ArrayList<Migration>()
        // All migrations share this one transform, and each sees the previous one's output. For
        // example, if A applies, B.shouldMigrate receives the data A returned.
        api.updateData { start ->
            var data = start
            for (item in migrations) {
                // A list element that is not a Migration makes this cast throw.
                val migration = item as Migration
                if (migration.shouldMigrate(data)) {
                    cleanUps.add(migration)
                    data = migration.migrate(data)
                }
            }
            data
        }
        // Every cleanup runs even when an earlier one throws. The first failure is rethrown
        // afterwards, with any later ones attached to it as suppressed exceptions.
        var failure: Throwable? = null
        for (migration in cleanUps) {
            try {
                migration.cleanUp()
            } catch (e: Throwable) {
                if (failure == null) failure = e else failure.addSuppressed(e)
            }
        }
        if (failure != null) throw failure
    }

    /** [runMigrations] for hand-written suspend blocks, which pass their own continuation. */
    @JvmStatic
    fun run(migrations: List<*>, api: StartupApi, continuation: Continuation<*>): Any? =
        (suspend { runMigrations(migrations, api) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
