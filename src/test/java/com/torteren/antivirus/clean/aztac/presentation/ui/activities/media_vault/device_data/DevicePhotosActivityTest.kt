/*
 * Checks moving a device photo into the vault. A content provider registered under the "media"
 * authority answers the activity's media queries with one row describing a real file on external
 * storage. The activity lists albums, opens the Camera album, picks the photo and runs the action.
 * The test then expects the original gone, one file with the same text in the vault's Photo
 * folder, and a database row that points at that file and is not trashed.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.billing.SelectedMediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** Adding to the vault: a photo picked from its album is moved into the vault's hidden folder. */
@RunWith(RobolectricTestRunner::class)
class DevicePhotosActivityTest {
    private fun idle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    /** The device's media store holding [photo] alone. */
    private class OnePhoto(val photo: File) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns a cursor with the caller's columns. Only the external images URI gets a row;
         * every other URI gets an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // Each requested column is looked up by name in the map. A column not in the map
                // gets null.
                if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) addRow(projection!!.map {
                    mapOf("_data" to photo.path, "bucket_display_name" to "Camera", "_display_name" to photo.name,
                        "_size" to photo.length(), "date_added" to 1700000000L)[it]
                })
            }
        /**
         * Every operation other than query returns null or 0 and changes nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Lays the list out at a fixed 720 by 1200 first, since a RecyclerView has no view holders
     * before layout. The !! fails the test if the position is still not shown.
     */
    private fun DevicePhotosActivity.row(position: Int): View {
        binding.listView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        binding.listView.layout(0, 0, 720, 1200)
        return binding.listView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pickedPhotoIsMovedIntoTheVault() {
        ShadowEnvironment.addExternalDir("sdcard")
        SelectedMediaStore.clear()
        val photo = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.jpg").apply { parentFile!!.mkdirs(); writeText("photo") }
        // Registering under "media", the authority of MediaStore URIs, routes the activity's
        // queries to OnePhoto.
        ShadowContentResolver.registerProviderInternal("media", OnePhoto(photo))
        val activity = Robolectric.buildActivity(DevicePhotosActivity::class.java).setup().get()
        idle()

        activity.row(1).performClick()            // the Camera album (0 is All Photos)
        idle()
        activity.row(0).performClick()            // its photo
        activity.binding.actionButton.performClick()
        idle()

        assertFalse(photo.exists())
        // single() fails unless the vault's Photo folder holds exactly one file.
        val hidden = File(Environment.getExternalStorageDirectory(), ".calculatorvault/Photo").listFiles()!!.single()
        assertEquals("photo", hidden.readText())
        val vault = ((activity.application as rg.ComponentProvider).getComponent() as app.provider.AppComponent).hiddenVaultProvider.get()
        vault.database.db.openHelper.readableDatabase.query("SELECT privateFilePath, isTrashed FROM hidden_files").use {
            assertTrue(it.moveToFirst())
            // The row must point at the moved file's absolute path.
            assertEquals(hidden.absolutePath, it.getString(0))
            assertEquals(0, it.getInt(1))
        }
        assertTrue(activity.isFinishing)
    }
}
