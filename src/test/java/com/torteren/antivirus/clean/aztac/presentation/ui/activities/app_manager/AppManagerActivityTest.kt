package com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager

import android.app.Activity
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * Installed tab: select all, or tap rows, uninstall each selected app in turn through the system
 * screen, then the result screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Idles the main looper while the scan's IO work runs, until [done] or about ten seconds. */
    private fun idleUntil(done: () -> Boolean) {
        for (step in 0 until 200) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
    }

    /** Installs [apps] (package to MB on storage) and opens the screen once its scan is done. */
    private fun open(vararg apps: Pair<String, Long>): AppManagerActivity {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        for ((pkg, mb) in apps) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            })
            shadowOf(app.getSystemService(StorageStatsManager::class.java)).addStorageStats(
                StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), StorageStats().apply { codeBytes = mb shl 20 })
        }
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).setup().get()
        idleUntil { activity.isReady }
        return activity
    }

    /** Answers each system uninstall screen, expected for [packages] in order, then the result screen. */
    private fun uninstallEndsOnResult(activity: AppManagerActivity, vararg packages: String) {
        activity.binding.badge.performClick()
        for (pkg in packages) {
            val uninstall = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_DELETE, uninstall.action)
            assertEquals("package:$pkg", uninstall.dataString)
            shadowOf(activity).receiveResult(uninstall, Activity.RESULT_OK, null)
        }
        var result: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { result = it } != null }
        assertEquals(ResultActivity::class.java.name, result?.component?.className)
        assertEquals("AppManager", result?.getStringExtra("From"))
    }

    @Test
    fun uninstallingTheSelectedAppEndsOnTheResultScreen() {
        val activity = open("com.example.notes" to 1L)
        assertEquals("1", activity.binding.countText.text.toString())

        activity.binding.selectView.performClick()
        uninstallEndsOnResult(activity, "com.example.notes")
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun twoTappedRowsAreUninstalledInTurn() {
        val activity = open("com.example.notes" to 1L, "com.example.maps" to 2L, "com.example.chat" to 4L)
        for (pkg in listOf("com.example.notes", "com.example.maps")) {
            val position = activity.installedAppsAdapter.appsList.indexOfFirst { it.pkgName == pkg }
            var row: RecyclerView.ViewHolder? = null
            idleUntil { activity.binding.primaryList.findViewHolderForAdapterPosition(position)?.also { row = it } != null }
            row!!.itemView.performClick()
        }
        assertEquals("Uninstall (3.00 MB)", activity.binding.badge.text.toString())

        uninstallEndsOnResult(activity, "com.example.notes", "com.example.maps")
        assertEquals("1", activity.binding.countText.text.toString())
    }
}
