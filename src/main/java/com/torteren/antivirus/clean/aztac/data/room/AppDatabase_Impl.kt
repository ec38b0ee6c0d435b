/*
 * Room database implementation that hands out three DAOs, each built lazily from a DaoProvider
 * keyed by an index. It also tells Room which tables to track for invalidation, and declares no
 * auto-migrations and no type converters for any DAO.
 */
package com.torteren.antivirus.clean.aztac.data.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.AlertDao
import dao.AppDatabase2
import dao.AppLockDao
import kotlin.reflect.KClass
import app.work.FrameworkOpenHelperFactory
import data.provider.DaoProvider

internal class AppDatabase_Impl : AppDatabase() {
  private val alertDao = lazy(DaoProvider(this, 0))

  private val appLockDao = lazy(DaoProvider(this, 1))

  private val appDatabase2 = lazy(DaoProvider(this, 2))

  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // Both maps are empty, so no shadow tables or views are mapped, and the tracker follows only
    // the four named tables.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "notification_blocker", "NotificationModel", "LockedApps", "hidden_files")
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    return FrameworkOpenHelperFactory(this)
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return mutableListOf()
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(
    AlertDao::class to emptyList(),
    AppLockDao::class to emptyList(),
    AppDatabase2::class to emptyList()
  )

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Each getter builds its DAO on first access through the lazy delegate, reuses it after that,
   * and casts it to the declared DAO type.
   */
  override fun notificationDao() = alertDao.value as AlertDao

  override fun lockedAppsDao() = appLockDao.value as AppLockDao

  override fun hiddenFilesDao() = appDatabase2.value as AppDatabase2
}
