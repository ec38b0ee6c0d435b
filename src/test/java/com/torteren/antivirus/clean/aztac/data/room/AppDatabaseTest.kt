/*
 * Opens the app's Room database under the name and callback the app uses, and exercises the
 * notification, locked-apps and hidden-files tables through their DAOs and transaction helpers.
 * strings() runs raw SQL and collects column 0 as text, so rows are checked apart from the DAO
 * under test. The database is held in a var so a test can close and reopen it, and @After closes
 * whichever instance is current.
 */
package com.torteren.antivirus.clean.aztac.data.room

import androidx.room.Room
import app.data.DaoHolder
import app.database.DatabaseCallback
import app.database.runInTransaction
import app.model.LockedApps
import app.model.NotificationModel
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import hidden.HiddenVault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import queries.IdQuery
import storage.TransactionRunner
import storage.observeTables

/** The notification blocker, app locker and vault queries on the database the app builds. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * Built with DatabaseCallback as the app builds it, so the schema and callback setup are the
     * same.
     */
    private fun open() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "my_app_Db")
        .addCallback(DatabaseCallback).build()

    private var db = open()

    @After
    fun close() = db.close()

    /**
     * Steps the statement until it runs out of rows, collecting the first column of each; no rows
     * gives an empty list.
     */
    private fun strings(sql: String) = TransactionRunner.performBlocking(db, true, false) { connection ->
        connection.prepare(sql).use { stmt -> buildList { while (stmt.step()) add(stmt.getText(0)) } }
    }

    @Test
    fun blockedNotificationsGetNewIdsAreDeletedByIdAndOutliveAReopen() = runBlocking(Dispatchers.IO) {
        val dao = DaoHolder(db.alertDao()).notificationDao
        // Both rows pass id 0, yet the check below expects ids 1 and 2, so the key must be
        // assigned on insert.
        dao.insert(notificationEntity = NotificationModel(0, "t1", "m1", "a.b", "a.b", 5L))
        dao.insert(notificationEntity = NotificationModel(0, "t2", "m2", "c.d", "c.d", 6L))
        assertEquals(listOf("1 t1", "2 t2"), strings("SELECT id || ' ' || title FROM NotificationModel ORDER BY id"))

        // Runs IdQuery(1, 1) twice: the first run reports one row changed, the second zero because
        // that row is gone.
        assertEquals(1, TransactionRunner.performBlocking(dao.db, false, true, IdQuery(1, 1)))
        assertEquals(0, TransactionRunner.performBlocking(dao.db, false, true, IdQuery(1, 1)))
        assertEquals(listOf("t2"), strings("SELECT title FROM NotificationModel"))

        // The next launch opens the same file: its identity hash matches and the rows are kept.
        db.close()
        db = open()
        assertEquals(listOf("t2"), strings("SELECT title FROM NotificationModel"))
    }

    @Test
    fun lockingTwiceKeepsOneRowAndUnlockingRemovesItWhileObserversSeeEachChange() = runBlocking(Dispatchers.IO) {
        val dao = db.appLockDao()
        // An unlimited buffer means the observer never suspends on send while the test is busy
        // elsewhere.
        val counts = Channel<Long>(Channel.UNLIMITED)
        val observer = launch {
            observeTables(dao.db, arrayOf("LockedApps")) { c ->
                c.prepare("SELECT count(*) FROM LockedApps").use { it.step(); it.getLong(0) }
            }.collect { counts.send(it) }
        }
        // The observer emits the current count once on start, before any change.
        assertEquals(0L, counts.receive())

        // The same package is locked twice, yet the next line expects one row.
        repeat(2) { runInTransaction(dao.database, false, true) { dao.insertInLocked(LockedApps("com.app")) } }
        assertEquals(listOf(LockedApps("com.app")), dao.getLockedAppsByPackage("com.app"))
        // Emissions may repeat a count, so this drains until 1 appears and fails after 5 s.
        withTimeout(5000) { while (counts.receive() != 1L) continue }

        runInTransaction(dao.database, false, true) { dao.deleteLocked("com.app") }
        withTimeout(5000) { while (counts.receive() != 0L) continue }
        // Cancels the collector, otherwise runBlocking would wait on the open flow.
        observer.cancel()
    }

    @Test
    fun vaultBatchesRemoveTheRowsOfTheGivenFilesOnly() = runBlocking(Dispatchers.IO) {
        val dao = db.fileDao()
        // 1001 paths, numbered 0 through 1000.
        val paths = (0..1000).map { "/v/$it.hide" }
        TransactionRunner.performBlocking(dao.db, false, true) { c ->
            for (path in paths) {
                c.prepare("INSERT INTO hidden_files (originalFilePath, privateFilePath, originalFileName, privateFileName, fileExtension, fileType, folderName, mimeType, fileSize, fileDuration, isTrashed, deletionDate, creationDate) VALUES ('', ?, '', '', '', 'Photo', '', '', 0, 0, 0, 0, 0)")
                    .use { it.bindText(1, path); it.step() }
            }
        }
        // 1000 files: a batch of 999 and one of 1.
        val vault = HiddenVault(RuntimeEnvironment.getApplication(), dao)
        // All paths but the last are passed, so only "/v/1000.hide" may remain.
        vault.processInBatches(dao, paths.dropLast(1).map { MediaInfoModel(path = it, isSelect = false) })
        assertEquals(listOf("/v/1000.hide"), strings("SELECT privateFilePath FROM hidden_files"))
    }
}
