/*
 * Writes two files into the cache directory, one holding the EICAR test text and one ordinary, and
 * checks that VirusScanner flags only the former. It checks this both when scanning file paths and
 * when scanning installed apps whose sourceDir points at those files. Results are read from
 * stateFlow after the suspending scan call returns inside runBlocking.
 */
package app.paging

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.risk.ItemEvent
import app.risk.ItemRequest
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
import org.robolectric.Shadows.shadowOf

/** An app or file whose digest is on the shipped signature list is flagged; any other is not. */
@RunWith(RobolectricTestRunner::class)
class VirusScannerTest {

    /**
     * JUnit builds a new instance per test, so each test gets freshly written files and its own
     * scanner.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val eicar = File(context.cacheDir, "eicar.com").apply {
        // In Kotlin, \\ writes one backslash and \$ a literal dollar sign, so the text is written
        // without string templates.
        writeText("X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*")
    }
    private val clean = File(context.cacheDir, "notes.txt").apply { writeText("just notes") }
    private val scanner = VirusScanner(context, EventStore(), CacheQueue(), CacheConfig(TimeProvider(), context),
        TimeProvider(), CacheSchedulers(context))

    @Test
    fun scanFilesFlagsOnlyTheFileOnTheSignatureList() = runBlocking {
        scanner.scanFiles(arrayListOf(ItemEvent(clean.path), ItemEvent(eicar.path)))

        // For a file scan each flagged entry carries the file path in packageName, and the clean
        // file must be absent.
        assertEquals(listOf(eicar.path), scanner.stateFlow.value.malwareList.map { it.packageName })
    }

    @Test
    fun appsScanFlagsOnlyTheAppWhoseApkIsOnTheSignatureList() = runBlocking {
        install("com.example.clean", clean)
        install("com.example.infected", eicar)

        // Only package names are passed, so flagging the infected app depends on the scanner
        // finding the installed package and reading the file at its sourceDir.
        scanner.startVirusScan(listOf(ItemRequest("com.example.clean"), ItemRequest("com.example.infected")))

        assertEquals(listOf("com.example.infected"), scanner.stateFlow.value.appList.map { it.packageName })
    }

    /**
     * Registers a package with the shadow package manager whose applicationInfo.sourceDir points
     * at the given file, so that file is read as the app's APK.
     */
    private fun install(name: String, apk: File) = shadowOf(context.packageManager).installPackage(
        PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; sourceDir = apk.path }
        })
}
