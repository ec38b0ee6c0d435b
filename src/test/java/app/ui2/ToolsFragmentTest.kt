/*
 * Starts the main activity through MainHost, switches the bottom navigation to Tools and finds the
 * one ToolsFragment. It then clicks the third tile of the first feature list and reads the
 * activity Robolectric recorded as started. MainHost.idle() runs between steps so fragment
 * transactions and click handlers finish before the next lookup.
 */
package app.ui2

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainHost
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Tools page lists its sections; the Photo clean tile opens the photo cleaner. */
@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {

    @Test
    fun photoCleanTileOpensThePhotoCleaner() {
        val activity = MainHost.start()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_tools
        MainHost.idle()
        // single() fails if the Tools page was not attached or was attached twice.
        val tools = activity.supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().single()
        val cleaning = tools.requireView().findViewById<RecyclerView>(R.id.rec_features_1)
        // The first list is expected to hold exactly four tiles; position 2 below is the third of
        // them.
        assertEquals(4, cleaning.adapter!!.itemCount)

        cleaning.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        MainHost.idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MediaLoaderActivity::class.java.name, next.component!!.className)
        // Both the class and the "Type" extra are checked, since the class alone doesn't show
        // which tile opened it.
        assertEquals("PhotoCleaner", next.getStringExtra("Type"))
    }
}
