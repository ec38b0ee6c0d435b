/*
 * Seeds the hidden-media vault with one trashed photo and checks that restoring it clears the
 * trash flag. The vault comes from the app's component, and the hidden file is written into the
 * vault's directory. A matching row is inserted with isTrashed set to 1. The trash screen then
 * lists it, a row click selects it, and Restore is expected to leave isTrashed at 0 and show the
 * empty-trash view.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.SelectedMediaStore
import app.provider.AppComponent
import com.torteren.antivirus.clean.aztac.R
import hidden.HiddenVault
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import rg.ComponentProvider
import java.io.File
import java.time.Duration

/** The vault's trash lists the trashed photos; restore takes one out of the trash. */
@RunWith(RobolectricTestRunner::class)
class VaultTrashActivityTest {
    /**
     * Ten rounds of 50 ms real sleep and 300 ms of looper time. This lets the database work run
     * off the main thread and post its results.
     */
    private fun idle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    @Test
    fun restoredPhotoLeavesTheTrash() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        SelectedMediaStore.clear()
        val vault = ((app as ComponentProvider).getComponent() as AppComponent).hiddenVaultProvider.get()
        // The file sits in the Photo folder of the vault directory, matching the row's fileType
        // and privateFileName below.
        val hidden = File(HiddenVault.getHiddenDirectory(vault), "Photo/x.hide").apply { parentFile!!.mkdirs(); writeText("photo") }
        val db = vault.database.db.openHelper.writableDatabase
        // The row's privateFilePath is bound as the one ? argument, pointing at the file written
        // above. isTrashed is 1, so the row belongs in the trash list.
        db.execSQL("INSERT INTO hidden_files (originalFilePath, privateFilePath, originalFileName, privateFileName, fileExtension, " +
            "fileType, folderName, mimeType, fileSize, fileDuration, isTrashed, deletionDate, creationDate) " +
            "VALUES ('/a.jpg', ?, 'a.jpg', 'x.hide', 'jpg', 'Photo', 'DCIM', '', 5, 0, 1, 1, 0)", arrayOf(hidden.path))

        val activity = Robolectric.buildActivity(VaultTrashActivity::class.java,
            Intent(app, VaultTrashActivity::class.java).putExtra("From", "Photos")).setup().get()
        idle()
        val list = activity.binding.recyclerView as RecyclerView
        // A RecyclerView has no view holders until it is laid out. The list is measured and placed
        // at a fixed 720 by 1200 before the row is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1200)
        assertEquals(1, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btn_restore).performClick()
        idle()

        // The row must still exist after restore, with its trash flag back to 0.
        db.query("SELECT isTrashed FROM hidden_files").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ly_no_trash).visibility)
    }
}
