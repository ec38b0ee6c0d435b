package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torteren.antivirus.clean.aztac.R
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

/** A files scan that finds a file on the signature list shows it in the threats list; Ignore drops its row. */
@RunWith(RobolectricTestRunner::class)
class FilesScanActivityTest {

    @Test
    fun infectedFileIsListedAsAThreat() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        File(Environment.getExternalStorageDirectory().apply { mkdirs() }, "eicar.com")
            .writeText("X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*")
        File(Environment.getExternalStorageDirectory(), "notes.txt").writeText("just notes")
        val activity = Robolectric.buildActivity(FilesScanActivity::class.java).setup().get()

        val threats = activity.findViewById<View>(R.id.ly_threats)
        for (step in 0 until 100) {
            if (threats.visibility == View.VISIBLE) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertEquals(View.VISIBLE, threats.visibility)
        val rows = activity.findViewById<RecyclerView>(R.id.rec_threat_files)
        assertEquals(1, rows.adapter!!.itemCount)

        rows.getChildAt(0).findViewById<View>(R.id.btn_threat_ignore).performClick()
        for (step in 0 until 50) {
            if (rows.adapter!!.itemCount == 0) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(0, rows.adapter!!.itemCount)
    }
}
