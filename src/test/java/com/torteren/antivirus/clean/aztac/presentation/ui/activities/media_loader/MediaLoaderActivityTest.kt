/*
 * Tests the photo cleaner screen, always started here with the "PhotoCleaner" type extra. Each
 * test builds a media store through TestMediaStore and lets the screen load. It then checks the
 * files on disk and the extras of the result screen that opens: which photos are deleted, the
 * cleaned size, the "WithoutMedia" flag and that only one result screen is opened. The last test
 * denies all-files access and checks the settings intent that Allow sends.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader

import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import media.TestMediaStore
import media.TestMediaStore.Companion.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * The photo cleaner deletes the photos left ticked and reports their size to the result screen;
 * without all-files access, Allow opens that access screen for the app.
 */
@RunWith(RobolectricTestRunner::class)
class MediaLoaderActivityTest {

    @Test
    fun deleteRemovesTheTickedPhotosAndOpensTheResult() {
        val (kept, deleted) = TestMediaStore.setUp("images", "DCIM", "a.jpg" to "aa", "b.jpg" to "bbbb")
        val activity = Robolectric.buildActivity(MediaLoaderActivity::class.java,
            Intent().putExtra("Type", "PhotoCleaner")).setup().get()
        settle()
        // Both photos set up above are counted in the header text.
        assertEquals("2 Photos", activity.binding.tvQuantitySize.text.toString())

        // Select all ticks both photos. The kept photo is then unticked below, leaving only b.jpg
        // ticked.
        activity.binding.checkSelectAll.performClick()
        settle(1)
        val grid = activity.binding.recMedia
        // Only laid-out children are searched, and the row is matched by its shown name rather
        // than by position.
        val keptRow = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_name)?.text == kept.name }
        keptRow.findViewById<CheckBox>(R.id.check_item).performClick()
        activity.binding.btnDelete.performClick()
        settle()

        assertTrue(kept.exists())
        assertFalse(deleted.exists())
        val result = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component?.className)
        assertEquals("PhotoClean", result.getStringExtra("From"))
        // The 4 is the length of "bbbb", the text paired with the deleted b.jpg. The kept "aa" is
        // not counted.
        assertEquals(4L, result.getLongExtra("Cleaned", 0))
    }

    @Test
    fun deletingEveryPhotoOpensOneResultWithWhatWasCleaned() {
        TestMediaStore.setUp("images", "DCIM", "a.jpg" to "aa")
        val activity = Robolectric.buildActivity(MediaLoaderActivity::class.java,
            Intent().putExtra("Type", "PhotoCleaner")).setup().get()
        settle()
        activity.binding.checkSelectAll.performClick()
        activity.binding.btnDelete.performClick()
        settle()

        // The progress counts the items done from one.
        assertEquals("1", activity.binding.lyDeleting.progressText.text.toString())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val result = app.nextStartedActivity
        assertFalse(result.getBooleanExtra("WithoutMedia", true))
        // The 2 is the length of "aa", the one photo deleted.
        assertEquals(2L, result.getLongExtra("Cleaned", 0))
        // A second call returns null, so exactly one activity was started after the delete.
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun withNoPhotosTheResultOpensWithoutMedia() {
        TestMediaStore.setUp("images", "DCIM")
        val activity = Robolectric.buildActivity(MediaLoaderActivity::class.java,
            Intent().putExtra("Type", "PhotoCleaner")).setup().get()
        // With nothing to list, the screen is expected to open the result itself and finish,
        // without any click.
        settle(2)

        val result = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(result.getBooleanExtra("WithoutMedia", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAllFilesAccessAllowOpensTheAppsAccessScreen() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        // Denying the all-files app op sends the screen to its no-permission layout.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val activity = Robolectric.buildActivity(MediaLoaderActivity::class.java,
            Intent().putExtra("Type", "PhotoCleaner")).setup().get()
        settle(1)

        activity.binding.noPermissionLayout.allowButton.performClick()
        // Unlike the duplicate finder, this screen starts the settings screen without waiting for
        // a result, so the intent is read from the started activities.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.action)
        // The data URI names this app's package, so settings opens this app's own access page.
        assertEquals("package:" + app.packageName, request.dataString)
    }
}
