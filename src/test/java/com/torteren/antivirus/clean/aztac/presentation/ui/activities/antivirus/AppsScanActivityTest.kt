/*
 * Installs a fake package whose sourceDir points at a cache file holding the EICAR test string,
 * then runs the apps scan. The scan is expected to start the system uninstaller for that package.
 * The test answers with RESULT_CANCELED, and the scan then opens ResultActivity still counting one
 * infected app. nextStarted bridges the background work and the main looper between those steps.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * An apps scan flags the installed app whose APK is on the signature list, offers it for uninstall and,
 * once the uninstaller returns, reports it on the result screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppsScanActivityTest {

    @Test
    fun appsScanReportsTheInfectedApp() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val apk = File(app.cacheDir, "infected.apk").apply {
            // This is the EICAR test string. The backslash and dollar escapes belong to Kotlin's
            // string syntax, not to the file content.
            writeText("X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*")
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.infected"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.infected"; sourceDir = apk.path }
        })
        val activity = Robolectric.buildActivity(AppsScanActivity::class.java).setup().get()

        val uninstall = nextStarted(activity)
        assertEquals(Intent.ACTION_DELETE, uninstall!!.action)
        assertEquals("package:com.example.infected", uninstall.dataString)

        // Delivers the uninstaller's result as if the user backed out, so nothing is removed.
        shadowOf(activity).receiveResult(uninstall, Activity.RESULT_CANCELED, null)
        val next = nextStarted(activity)
        assertEquals(ResultActivity::class.java.name, next!!.component!!.className)
        assertEquals("AppsScan", next.getStringExtra("FromWhichScan"))
        assertEquals(1, next.getIntExtra("InfectedFiles", -1))
    }

    /**
     * Runs up to 100 rounds of a 20 ms sleep and 100 ms of looper time. It returns the first
     * started intent, or null; the callers' !! turns a null into a test failure.
     */
    private fun nextStarted(activity: Activity): Intent? {
        for (step in 0 until 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }
}
