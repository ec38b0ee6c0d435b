package app.dispatch

import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference

/** The work-spec side of a WorkDatabase, reached for its Room database. */
class WorkSpecAccess(@JvmField val db: RoomDatabase)

/** The preference side of a WorkDatabase. */
class WorkPrefsAccess(private val database: WorkDatabase) {
    fun insert(pref: Preference) {
        database.preferenceDao().insertPreference(pref)
    }
}

/** The names DispatchRunnable uses for the WorkDatabase DAOs. */
fun WorkDatabase.w(): WorkSpecAccess = WorkSpecAccess(this)

fun WorkDatabase.s(): WorkPrefsAccess = WorkPrefsAccess(this)
