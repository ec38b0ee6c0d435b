/*
 * Writes two files holding the EICAR test string and one plain file to external storage, runs the
 * files scan, and waits for the threats panel. It then ignores one row, waits for the list to
 * shrink, and presses Later. The started intent is checked for its counts and then used to build
 * ResultActivity, so the rendered message can be read. Each wait alternates a real sleep, for the
 * background scan, with looper time.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * A files scan that finds files on the signature list shows them in the threats list; Ignore drops a
 * row, and Later goes on to the result with the threats left and the ignored count.
 */
@RunWith(RobolectricTestRunner::class)
class FilesScanActivityTest {

    @Test
    fun infectedFilesAreListedAndLaterOpensTheResult() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val eicar = "X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*"
        // Two infected files sit in separate folders with different extensions. The list must hold
        // both of them and not notes.txt.
        for (path in listOf("Download/invoice.com", "Documents/readme.txt")) {
            // writeText does not create folders, so the parent folders are made first.
            File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs() }.writeText(eicar)
        }
        File(Environment.getExternalStorageDirectory(), "notes.txt").writeText("just notes")
        val activity = Robolectric.buildActivity(FilesScanActivity::class.java).setup().get()

        val threats = activity.findViewById<View>(R.id.ly_threats)
        // Polls for up to 100 rounds and stops as soon as the panel shows.
        for (step in 0 until 100) {
            if (threats.visibility == View.VISIBLE) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertEquals(View.VISIBLE, threats.visibility)
        val rows = activity.findViewById<RecyclerView>(R.id.rec_threat_files)
        assertEquals(2, rows.adapter!!.itemCount)

        // getChildAt(0) is the first laid-out row.
        rows.getChildAt(0).findViewById<View>(R.id.btn_threat_ignore).performClick()
        for (step in 0 until 50) {
            if (rows.adapter!!.itemCount == 1) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(1, rows.adapter!!.itemCount)

        // Later is pressed while one threat row is still unhandled.
        activity.findViewById<View>(R.id.btn_later).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component?.className)
        // Two files were found and one was ignored, which leaves one infected file, one ignored
        // file and none removed.
        assertEquals(1, result.getIntExtra("InfectedFiles", -1))
        assertEquals(1, result.getIntExtra("IgnoredFiles", -1))
        val screen = Robolectric.buildActivity(ResultActivity::class.java, result).setup().get()
        assertTrue(screen.findViewById<TextView>(R.id.txt_result_message).text.endsWith("1 ignored, 0 resolved"))
    }
}
