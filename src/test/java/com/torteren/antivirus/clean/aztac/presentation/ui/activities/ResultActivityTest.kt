/*
 * Opens ResultActivity with the extras the photo cleaner sends, From PhotoClean and Cleaned
 * 2,000,000 bytes, then checks the title, the feature cards and one card's button. The expected
 * title is built from result_size_cleaned and Formatter.formatFileSize, so it uses the same units
 * and locale the screen gets.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.content.Intent
import android.os.Looper
import android.text.format.Formatter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** After the photo cleaner: the size cleaned, cards for the other cleaners, a card's button opens its tool. */
@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {

    @Test
    fun showsTheCleanedSizeAndACardOpensItsCleaner() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ResultActivity::class.java,
            Intent(app, ResultActivity::class.java).putExtra("From", "PhotoClean").putExtra("Cleaned", 2_000_000L)).setup().get()
        // Runs posted layout and adapter work before any view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(app.getString(R.string.result_size_cleaned, Formatter.formatFileSize(app, 2_000_000L)),
            activity.findViewById<TextView>(R.id.txt_result_title).text.toString())
        val cards = activity.findViewById<RecyclerView>(R.id.rec_result_features)
        // Three cards are expected, and the one at position 1 leads to DuplicateFilesActivity.
        assertEquals(3, cards.adapter!!.itemCount)

        // The click goes to the card's btn_feature view, not to the row itself.
        cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.btn_feature).performClick()

        assertEquals(DuplicateFilesActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
