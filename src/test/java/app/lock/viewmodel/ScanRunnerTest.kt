/*
 * Runs one files scan through ScanRunner against a real VirusScanner and a JunkStateHolder, then
 * checks which last-scan stamps changed. The holder and the view model share one PrefsStore backed
 * by a private preferences file, so the stamp the scan writes shows both in the holder's state and
 * in the raw preferences.
 */
package app.lock.viewmodel

import android.content.Context
import app.billing.PrefsStore
import app.deviceinfo.JunkStateHolder
import app.paging.CacheConfig
import app.paging.CacheQueue
import app.paging.VirusScanner
import app.scheduler.CacheSchedulers
import app.store.EventStore
import app.store.TimeProvider
import kotlinx.coroutines.runBlocking
import malware.scan.ScanRequest
import malware.scan.ScanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A files scan stamps the files and overall last-scan texts the chooser shows, and leaves the deep scan unstamped. */
@RunWith(RobolectricTestRunner::class)
class ScanRunnerTest {

    @Test
    fun filesScanStampsOnlyItsOwnLastScanTime() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // PrefsStore needs both its preferences and its editor set before use, and the editor
        // comes from the same file so writes land where the asserts read.
        val prefs = PrefsStore().apply {
            sharedPreferences = context.getSharedPreferences("h3", Context.MODE_PRIVATE)
            sharedPreferencesEditor = sharedPreferences.edit()
        }
        val holder = JunkStateHolder(prefs)
        val scanner = VirusScanner(context, EventStore(), CacheQueue(), CacheConfig(TimeProvider(), context),
            TimeProvider(), CacheSchedulers(context))

        ScanRunner(AppsScanViewModel(scanner, holder), ScanRequest(ScanType.FilesScan)).runScanTimestamp()

        // "Not yet" is the text expected before any scan, so any other text shows the files stamp
        // was written.
        assertNotEquals("Not yet", holder.readOnlyState.value.filesScan)
        // The default 0 doubles as never written, so any real deep-scan time would fail here.
        assertEquals(0L, prefs.sharedPreferences.getLong("lastDeepScan", 0L))
    }
}
