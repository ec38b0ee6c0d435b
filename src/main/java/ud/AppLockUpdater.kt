package ud

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.model.LockedApps

/**
 * The update half of the LockedApps upsert, keyed on `pkgName`.
 */
class AppLockUpdater : EntityDeleteOrUpdateAdapter<LockedApps>() {
    override fun createQuery() = "UPDATE `LockedApps` SET `pkgName` = ? WHERE `pkgName` = ?"

    public override fun bind(statement: SQLiteStatement, entity: LockedApps) {
        statement.bindText(1, entity.pkgName)
        statement.bindText(2, entity.pkgName)
    }
}
