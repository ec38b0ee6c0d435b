/*
 * Builds a Download folder in Robolectric's external storage with one file per junk kind plus one
 * ordinary photo. It runs the scan coroutine once and compares each list in the cleaner's state
 * with the expected path.
 */
package app.deviceinfo

import android.os.Environment
import app.billing.PrefsStore
import hidden.VaultContextHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The junk screen's scan sorts shared storage into the lists that Clean deletes from. */
@RunWith(RobolectricTestRunner::class)
class JunkScanTest {

    @Test
    fun scanSortsFilesIntoTheJunkCategories() {
        val context = RuntimeEnvironment.getApplication()
        val root = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        // A zero-length file is expected in the residual list, while the non-empty trace.log is
        // expected in the temporary list.
        val empty = File(root, "empty.log").apply { createNewFile() }
        val temporary = File(root, "trace.log").apply { writeText("x") }
        val cache = File(root, "image_cache.bin").apply { writeText("x") }
        val apk = File(root, "old.apk").apply { writeText("x") }
        // photo.jpg is created but expected in no list, so ordinary media must stay out of every
        // category.
        File(root, "photo.jpg").writeText("x")
        val emptyFolder = File(root, "nothing").apply { mkdirs() }
        // Dispatchers.IO is passed in, but runBlocking waits for the scan to end before the state
        // is read.
        val cleaner = JunkCleaner(context, Dispatchers.IO, VaultContextHolder(context), PrefsStore())

        runBlocking { JunkScanCoroutine(cleaner)() }

        val state = cleaner.state.value
        assertEquals(listOf(empty.absolutePath), state.residualList.map { it.path })
        assertEquals(listOf(temporary.absolutePath), state.temporaryFilesList.map { it.path })
        assertEquals(listOf(cache.absolutePath), state.cacheList.map { it.path })
        assertEquals(listOf(apk.absolutePath), state.apkList.map { it.path })
        assertEquals(listOf(emptyFolder.absolutePath), state.emptyFoldersList.map { it.path })
        // After a finished scan, the progress reads 100.
        assertEquals(100, state.percentage)
    }
}
