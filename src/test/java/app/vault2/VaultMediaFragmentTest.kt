/*
 * Drives the media vault's photo grid: each test first unlocks the vault through its pattern
 * screen using stored preferences, then acts on the grid fragment found under the home fragment.
 * The first test seeds one hidden file on disk and a matching hidden_files row in the vault's Room
 * database, then selects and unhides it. The second denies all-files access through AppOpsManager
 * and follows the dialog the add button opens. idle() follows actions whose results arrive from
 * background work.
 */
package app.vault2

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.SelectedMediaStore
import app.provider.AppComponent
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.MileZaActivity
import hidden.HiddenVault
import lockscreen.PatternLockFragment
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
import rg.ComponentProvider
import java.io.File
import java.time.Duration

/** The vault's photo grid lists what the vault holds, unhide puts a photo back where it was hidden from, and add asks for file access. */
@RunWith(RobolectricTestRunner::class)
class VaultMediaFragmentTest {
    /**
     * Ten rounds of a 50 ms real sleep and 300 ms of main-looper time give work on other threads
     * time to finish and post its callbacks; a single idle would miss results posted later.
     */
    private fun idle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    @Test
    fun hiddenPhotoIsListedAndUnhideMovesItBack() {
        val app = RuntimeEnvironment.getApplication()
        // Gives the shadow environment an external storage directory, so
        // getExternalStorageDirectory() resolves to a writable folder.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // The selection store is shared across tests, so clearing it keeps an earlier selection
        // from counting here.
        SelectedMediaStore.clear()
        // Takes the vault from the app's own component, so the fragment reads the same database
        // the test writes.
        val vault = ((app as ComponentProvider).getComponent() as AppComponent).hiddenVaultProvider.get()
        val original = File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg")
        val hidden = File(HiddenVault.getHiddenDirectory(vault), "Photo/x.hide").apply { parentFile!!.mkdirs(); writeText("photo") }
        // Both paths are bound as arguments and the rest are fixed literals; fileType 'Photo'
        // matches the grid this test opens.
        vault.database.db.openHelper.writableDatabase.execSQL(
            "INSERT INTO hidden_files (originalFilePath, privateFilePath, originalFileName, privateFileName, fileExtension, " +
                "fileType, folderName, mimeType, fileSize, fileDuration, isTrashed, deletionDate, creationDate) " +
                "VALUES (?, ?, 'a.jpg', 'x.hide', 'jpg', 'Photo', 'DCIM', '', 5, 0, 0, 0, 0)", arrayOf(original.path, hidden.path))

        val grid = unlockedGrid()
        val list: RecyclerView = grid.binding!!.photoList
        // With no window to lay it out, the list is measured and laid out at a fixed 720 by 1200
        // so it binds rows; otherwise findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1200)
        assertEquals(1, list.adapter!!.itemCount)

        // The row click selects the photo, and the unhide button acts on that selection.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        grid.binding!!.unHideButton.performClick()
        idle()

        // Unhide must move the content back to the original path, remove the hidden copy and empty
        // the selection.
        assertEquals("photo", original.readText())
        assertFalse(hidden.exists())
        assertTrue(SelectedMediaStore.selectedMedia.isEmpty())
    }

    /** Without file access, add shows the dialog: close closes it, Allow opens the all-files access settings. */
    @Test
    fun noFileAccessDialogClosesAndAllowOpensTheSettings() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        // MODE_ERRORED for the all-files-access op makes the app appear to lack file access.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val settings = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + app.packageName))
        // Registers an activity for exactly this action and package URI, so the settings intent
        // resolves in the shadow package manager.
        shadowOf(app.packageManager).addResolveInfoForIntent(settings,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AllFiles" } })
        val grid = unlockedGrid()

        grid.binding!!.addMediaView.performClick()
        // The first add shows the dialog and its close icon must dismiss it; the second add shows
        // it again for Allow.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.img_cross).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        grid.binding!!.addMediaView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_allow).performClick()

        // Only the action is compared, since the app builds its own intent.
        assertEquals(settings.action, shadowOf(app).nextStartedActivity.action)
    }

    /** The vault of a returning user, unlocked with its pattern: the photo grid. */
    private fun unlockedGrid(): VaultMediaFragment {
        val prefs = RuntimeEnvironment.getApplication().run { getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE) }
        // Pin and answer are stored before the activity starts so the lock screen finds a
        // returning user; the cells 0, 1, 2 and 5 drawn below match "0125".
        prefs.edit().putString("mileZaPinCode", "0125").putString("mileZaSecurityAnswer", "cat").commit()
        val activity = Robolectric.buildActivity(MileZaActivity::class.java).setup().get()
        val lock = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PatternLockFragment
        // Feeds the pattern straight to the lock view model's event handler instead of touch
        // input.
        lock.viewModel().eventHandler.canSelect(arrayListOf(0, 1, 2, 5))
        idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // The grid must be the only child fragment of the fragment that replaced the lock screen;
        // single() fails otherwise.
        return home.childFragmentManager.fragments.single() as VaultMediaFragment
    }
}
