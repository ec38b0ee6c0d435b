package app.tasks

import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTagDao_Impl
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

// Room and WorkManager members under the shrunk names ActionFunction's copied DAO steps call them
// by. The DAOs keep their insert adapters private, so those are read by reflection.

@Suppress("UNCHECKED_CAST")
private fun Any.field(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).let {
        it.isAccessible = true
        it.get(this)
    }

@Suppress("UNCHECKED_CAST")
private fun Any.insertAdapter(owner: Class<*>, entity: String): EntityInsertAdapter<Any?> =
    field(owner, "__insertAdapterOf$entity") as EntityInsertAdapter<Any?>

internal val DependencyDao_Impl.b: EntityInsertAdapter<Any?>
    get() = insertAdapter(DependencyDao_Impl::class.java, "Dependency")
internal val PreferenceDao_Impl.b: EntityInsertAdapter<Any?>
    get() = insertAdapter(PreferenceDao_Impl::class.java, "Preference")
internal val SystemIdInfoDao_Impl.b: EntityInsertAdapter<Any?>
    get() = insertAdapter(SystemIdInfoDao_Impl::class.java, "SystemIdInfo")
internal val WorkNameDao_Impl.b: EntityInsertAdapter<Any?>
    get() = insertAdapter(WorkNameDao_Impl::class.java, "WorkName")
internal val WorkSpecDao_Impl.b: EntityInsertAdapter<Any?>
    get() = insertAdapter(WorkSpecDao_Impl::class.java, "WorkSpec")
internal val WorkTagDao_Impl.b: EntityInsertAdapter<Any?>
    get() = insertAdapter(WorkTagDao_Impl::class.java, "WorkTag")

/** Inserts [entity] through the adapter on [connection]. */
internal fun <T> EntityInsertAdapter<T>.p(connection: SQLiteConnection, entity: T) =
    insert(connection, entity)

/** The upsert adapter's insert half. */
internal val EntityUpsertAdapter<*>.b: Any?
    get() = field(EntityUpsertAdapter::class.java, "entityInsertAdapter")

/** The upsert adapter's update half. */
internal val EntityUpsertAdapter<*>.c: Any?
    get() = field(EntityUpsertAdapter::class.java, "updateAdapter")

/** Cancels the job (the network constraint's timeout). */
internal fun Job.a(cause: CancellationException?) = cancel(cause)
