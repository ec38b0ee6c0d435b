/*
 * Covers the duplicate finder from its storage check through to a deletion. The first test denies
 * the all-files-access app op, then grants it before delivering the settings screen's result, so
 * the screen's check on return finds access. The second builds a photo store with two files paired
 * with the same text and one with different text. It follows the intent from the home screen into
 * the duplicate list, then checks which files survive and what the result screen is told.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files

import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.DialogInterface
import android.os.Process
import android.provider.Settings
import android.view.View
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import media.TestMediaStore
import media.TestMediaStore.Companion.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * Without all-files access, Allow opens its settings screen and the categories show once it is granted.
 * Photos opens the duplicate list; "keep best" ticks all copies but the first, and Delete removes those.
 */
@RunWith(RobolectricTestRunner::class)
class DuplicateFilesActivityTest {

    @Test
    fun allowOpensAllFilesAccessAndTheCategoriesShowOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        // Gives the app an external storage directory to check and scan.
        ShadowEnvironment.addExternalDir("sdcard")
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_IGNORED makes the access check report that all-files access is missing, so the
        // content layout stays hidden.
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val activity = Robolectric.buildActivity(DuplicateFilesActivity::class.java).setup().get()
        settle(1)
        assertEquals(View.GONE, activity.binding.contentLayout.visibility)

        activity.binding.noPermissionLayout.btnAllow.performClick()
        // The settings screen is started for a result, so its intent is read from the pending
        // request and the reply is sent back below.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)
        // Access is switched to allowed before the result arrives. In the opposite order the
        // screen would still see no access when it rechecks on return.
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)

        assertEquals(View.VISIBLE, activity.binding.contentLayout.visibility)
        assertEquals(View.GONE, activity.binding.noPermissionLayout.root.visibility)
    }

    @Test
    fun keepBestDeletesTheExtraCopiesOnly() {
        val (first, copy, other) = TestMediaStore.setUp("images", "DCIM", "a.jpg" to "same", "b.jpg" to "same", "c.jpg" to "diff")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val home = Robolectric.buildActivity(DuplicateFilesActivity::class.java).setup().get()
        settle(1)
        home.findViewById<View>(R.id.ly_photos).performClick()
        settle(1)
        // Tapping the photo category starts the list screen through an intent. Building the list
        // from that captured intent gives it the same extras.
        val list = Robolectric.buildActivity(ShowDuplicatesActivity::class.java, app.nextStartedActivity).setup().get()
        settle()

        list.findViewById<View>(R.id.ly_keep_best).performClick()
        settle(1)
        list.findViewById<View>(R.id.btn_delete_duplicate).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(14)

        assertTrue(first.exists() && other.exists())
        assertFalse(copy.exists())
        val result = app.nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component?.className)
        assertEquals("DuplicateFiles", result.getStringExtra("From"))
        // The 4 equals the length of "same", the text paired with b.jpg, which is the one copy
        // removed.
        assertEquals(4L, result.getLongExtra("Cleaned", 0))
    }
}
