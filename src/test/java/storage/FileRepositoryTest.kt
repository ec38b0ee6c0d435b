/*
 * Builds the app's Room database with its DatabaseCallback and inserts two hidden_files rows
 * directly through SQL. It then calls FileRepository.scanDuplicates with only /v/b.hide selected.
 * When the rows are read back, b must be trashed with a positive deletionDate, a must keep 0 and
 * 0, and the completion lambda must have run.
 */
package storage

import androidx.room.Room
import app.database.DatabaseCallback
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import com.torteren.antivirus.clean.aztac.data.room.AppDatabase
import hidden.HiddenVault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The vault grid's "move to trash": only the chosen files are flagged and dated. */
@RunWith(RobolectricTestRunner::class)
class FileRepositoryTest {

    @Test
    fun movingToTrashFlagsAndDatesTheChosenFilesOnly() = runBlocking(Dispatchers.IO) {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "my_app_Db")
            .addCallback(DatabaseCallback).build()
        val dao = db.fileDao()
        TransactionRunner.performBlocking(dao.db, false, true) { c ->
            for (path in listOf("/v/a.hide", "/v/b.hide")) {
                // Each insert binds the path as privateFilePath and puts zeros elsewhere, so
                // isTrashed and deletionDate both start at 0.
                c.prepare("INSERT INTO hidden_files (originalFilePath, privateFilePath, originalFileName, privateFileName, fileExtension, fileType, folderName, mimeType, fileSize, fileDuration, isTrashed, deletionDate, creationDate) VALUES ('', ?, '', '', '', 'Photo', '', '', 0, 0, 0, 0, 0)")
                    .use { it.bindText(1, path); it.step() }
            }
        }
        var done = false
        FileRepository(HiddenVault(RuntimeEnvironment.getApplication(), dao))
            .scanDuplicates(listOf(MediaInfoModel(path = "/v/b.hide", isSelect = true))) { done = true }

        val rows = TransactionRunner.performBlocking(dao.db, true, false) { c ->
            c.prepare("SELECT privateFilePath, isTrashed, deletionDate > 0 FROM hidden_files ORDER BY privateFilePath").use { s ->
                buildList { while (s.step()) add("${s.getText(0)} ${s.getLong(1)} ${s.getLong(2)}") }
            }
        }
        assertEquals(listOf("/v/a.hide 0 0", "/v/b.hide 1 1"), rows)
        assertEquals(true, done)
        db.close()
    }
}
