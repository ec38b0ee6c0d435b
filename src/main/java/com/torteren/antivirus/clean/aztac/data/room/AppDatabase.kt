package com.torteren.antivirus.clean.aztac.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.model.FileEntity
import app.model.LockedApps
import app.model.NotificationModel
import dao.AlertDao
import dao.AppDatabase2
import dao.AppLockDao

/**
 * The app's Room database ("my_app_Db"); AppDatabase_Impl builds its DAOs and open delegate.
 */
@Database(entities = [NotificationModel::class, LockedApps::class, FileEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun notificationDao(): AlertDao
    abstract fun lockedAppsDao(): AppLockDao
    abstract fun hiddenFilesDao(): AppDatabase2

    fun alertDao() = notificationDao()
    fun appLockDao() = lockedAppsDao()
    fun fileDao() = hiddenFilesDao()

    override fun clearAllTables() = performClear(false, "NotificationModel", "LockedApps", "hidden_files")

    // The open delegate is a separate class, so it reaches the protected tracker start through here.
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
