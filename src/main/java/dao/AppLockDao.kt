package dao

import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.model.LockedApps
import ud.AppLockUpdater

/**
 * The locked-apps DAO.
 */
class AppLockDao(val db: RoomDatabase) {

    val database: RoomDatabase get() = db

    // An insert that hits an existing pkgName falls back to the update.
    val upsertAdapter = EntityUpsertAdapter(
        object : EntityInsertAdapter<LockedApps>() {
            override fun createQuery() = "INSERT INTO `LockedApps` (`pkgName`) VALUES (?)"

            override fun bind(statement: SQLiteStatement, entity: LockedApps) {
                statement.bindText(1, entity.pkgName)
            }
        },
        AppLockUpdater()
    )

    suspend fun insertInLocked(entity: LockedApps) =
        performSuspending(db, false, true) { upsertAdapter.upsert(it, entity) }

    suspend fun deleteLocked(pkgName: String) = performSuspending(db, false, true) {
        it.prepare("DELETE FROM LockedApps WHERE pkgName = ?").use { stmt ->
            stmt.bindText(1, pkgName)
            stmt.step()
        }
    }

    suspend fun deleteLockedApp(pkgName: String) = deleteLocked(pkgName)

    /** Suspends, so the locker's list load can ask it from the main thread: the query runs on Room's own executor. */
    suspend fun getLockedAppsByPackage(pkgName: String): List<LockedApps> = performSuspending(db, true, false) {
        it.prepare("SELECT * FROM LockedApps WHERE pkgName = ?").use { stmt ->
            stmt.bindText(1, pkgName)
            buildList { while (stmt.step()) add(LockedApps(stmt.getText(0))) }
        }
    }
}
