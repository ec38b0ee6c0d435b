/*
 * Room table lockedApps, one row per package name as key.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lockedApps")
data class LockedApps(
    @PrimaryKey
    var pkgName:String = ""
)
