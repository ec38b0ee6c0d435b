package app.paging

import app.risk.ItemEvent
import app.scheduler.CacheSchedulers
import app.store.EventStore
import app.store.TimeProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A file whose digest is on the shipped signature list is flagged; any other file is not. */
@RunWith(RobolectricTestRunner::class)
class VirusScannerTest {

    @Test
    fun scanFilesFlagsOnlyTheFileOnTheSignatureList() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val eicar = File(context.cacheDir, "eicar.com").apply {
            writeText("X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*")
        }
        val clean = File(context.cacheDir, "notes.txt").apply { writeText("just notes") }
        val scanner = VirusScanner(context, EventStore(), CacheQueue(), CacheConfig(TimeProvider(), context),
            TimeProvider(), CacheSchedulers(context))

        scanner.scanFiles(arrayListOf(ItemEvent(clean.path), ItemEvent(eicar.path)))

        assertEquals(listOf(eicar.path), scanner.stateFlow.value.malwareList.map { it.packageName })
    }
}
