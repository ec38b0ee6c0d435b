/*
 * Exercises AppManagerActivity with fake installed packages and APK files. open installs each
 * package with a storage size, builds the screen and waits for its scan through isReady.
 * uninstallEndsOnResult presses the badge and answers each system uninstall screen in order until
 * ResultActivity starts. The tests cover uninstalling via Select all and via tapped rows, deleting
 * APKs after a tap plus Select all, a tap during a re-sort, and which filter a reopened screen
 * offers. Each wait alternates a real sleep, for background work, with looper time.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager

import analytics.AnalyticsHolder
import android.app.Activity
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.view.MenuItem
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torteren.antivirus.clean.aztac.R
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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
        // Runs up to 200 rounds of a 50 ms sleep plus 250 ms of looper time. On timeout it returns
        // silently, so the assertion that follows reports the failure.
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
        // Each package gets a matching ApplicationInfo and a code size of mb shl 20 bytes, so 1
        // becomes 1,048,576 bytes.
        for ((pkg, mb) in apps) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            })
            shadowOf(app.getSystemService(StorageStatsManager::class.java)).addStorageStats(
                StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), StorageStats().apply { codeBytes = mb shl 20 })
        }
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).setup().get()
        // Waits on isReady before the caller reads the list or the counts.
        idleUntil { activity.isReady }
        return activity
    }

    /** Answers each system uninstall screen, expected for [packages] in order, then the result screen. */
    private fun uninstallEndsOnResult(activity: AppManagerActivity, vararg packages: String) {
        // The badge starts the uninstall flow for the current selection.
        activity.binding.badge.performClick()
        for (pkg in packages) {
            val uninstall = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_DELETE, uninstall.action)
            assertEquals("package:$pkg", uninstall.dataString)
            // RESULT_OK answers each uninstall screen as confirmed. The next package's screen is
            // expected only after that answer.
            shadowOf(activity).receiveResult(uninstall, Activity.RESULT_OK, null)
        }
        var result: Intent? = null
        // The lambda saves the intent it pops into result, because nextStartedActivity removes it
        // from the queue.
        idleUntil { shadowOf(app).nextStartedActivity?.also { result = it } != null }
        assertEquals(ResultActivity::class.java.name, result?.component?.className)
        assertEquals("AppManager", result?.getStringExtra("From"))
    }

    @Test
    fun uninstallingTheSelectedAppEndsOnTheResultScreen() {
        val activity = open("com.example.notes" to 1L)
        // countText shows the number of installed apps found, here one.
        assertEquals("1", activity.binding.countText.text.toString())

        activity.binding.selectView.performClick()
        uninstallEndsOnResult(activity, "com.example.notes")
    }

    /**
     * An 800dp-tall screen lets all three rows be laid out and tapped.
     */
    @Test
    @Config(qualifiers = "h800dp")
    fun twoTappedRowsAreUninstalledInTurn() {
        val activity = open("com.example.notes" to 1L, "com.example.maps" to 2L, "com.example.chat" to 4L)
        for (pkg in listOf("com.example.notes", "com.example.maps")) {
            // Rows are located by package name in appsList rather than by install order.
            val position = activity.installedAppsAdapter.appsList.indexOfFirst { it.pkgName == pkg }
            var row: RecyclerView.ViewHolder? = null
            idleUntil { activity.binding.primaryList.findViewHolderForAdapterPosition(position)?.also { row = it } != null }
            row!!.itemView.performClick()
        }
        // Notes at 1 MB plus maps at 2 MB gives 3.00 MB.
        assertEquals("Uninstall (3.00 MB)", activity.binding.badge.text.toString())

        uninstallEndsOnResult(activity, "com.example.notes", "com.example.maps")
        // Only chat is expected to remain after the two uninstalls.
        assertEquals("1", activity.binding.countText.text.toString())
    }

    /** A tapped APK stays in Select all's size and in its Delete. */
    @Test
    fun selectAllAfterATapDeletesEveryTickedApk() {
        ShadowEnvironment.addExternalDir("sdcard")
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        // Creates two APK files of 550 and 300 bytes. setPackageArchiveInfo makes the package
        // manager report the given package for each path.
        val apks = listOf("com.example.game" to 550, "com.example.tool" to 300).map { (pkg, size) ->
            File(dir, "$pkg.apk").apply { writeText("x".repeat(size)) }.also {
                shadowOf(app.packageManager).setPackageArchiveInfo(it.absolutePath, PackageInfo().apply {
                    packageName = pkg
                    applicationInfo = ApplicationInfo().apply { packageName = pkg }
                })
            }
        }
        // No apps are installed, so only the APK files matter here.
        val activity = open()
        // footerRow switches the screen to the APK tab.
        activity.binding.footerRow.performClick()
        var row: RecyclerView.ViewHolder? = null
        idleUntil { activity.binding.primaryList.findViewHolderForAdapterPosition(0)?.also { row = it } != null }
        row!!.itemView.performClick()
        activity.binding.selectView.performClick()
        // 550 plus 300 bytes shows both APKs ticked, with the tapped one counted once.
        assertEquals("Delete (850.00 B)", activity.binding.badge.text.toString())

        activity.binding.badge.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion runs in the background, so both conditions are polled together.
        idleUntil { apks.none { it.exists() } && AnalyticsHolder.getSelectedPackages().isEmpty() }
        assertEquals(listOf(false, false), apks.map { it.exists() })
        // The deleted files' packages leave the shared selection, so the next visit starts empty.
        assertEquals(emptyList<String>(), AnalyticsHolder.getSelectedPackages())
    }

    /** A row tapped while "Last use" re-sorts the list, before the list is redrawn, is left unticked. */
    @Test
    fun aRowTappedAsTheListIsSortedByLastUseIsIgnored() {
        val activity = open("com.example.notes" to 1L, "com.example.maps" to 2L)
        var row: RecyclerView.ViewHolder? = null
        // The row's view holder is taken before the re-sort and tapped after it.
        idleUntil { activity.binding.primaryList.findViewHolderForAdapterPosition(0)?.also { row = it } != null }

        activity.binding.statsView.filterButton.performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        // Finds Last use by its item id rather than by its position in the menu.
        val lastUse = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.lastUse }
        menu.performItemClick(null, lastUse, 0)
        row!!.itemView.performClick()

        assertEquals(emptyList<String>(), AnalyticsHolder.getSelectedPackages())
    }

    /** Left on the APK tab, the screen opened again starts on the installed tab, whose filter offers last use. */
    @Test
    fun reopenedAfterTheApkTabOffersLastUse() {
        // The first screen is switched to the APK tab and finished before a second one opens.
        open().apply { binding.footerRow.performClick(); finish() }
        val activity = open()
        activity.binding.statsView.filterButton.performClick()
        val items = (shadowOf(app).latestPopupWindow.contentView as ListView).adapter
        // Last use is expected to be the only filter item.
        assertEquals(listOf(R.id.lastUse), (0 until items.count).map { (items.getItem(it) as MenuItem).itemId })
    }
}
