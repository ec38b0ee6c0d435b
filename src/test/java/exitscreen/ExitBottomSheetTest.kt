/*
 * Drives the main screen's back press through Robolectric. The first back press shows the exit
 * sheet, which is found by its fragment tag and whose pager must hold four pages. Clicking the
 * first page's feature button must start AntivirusActivity. A second back press brings the sheet
 * back, and its Exit button must leave the activity finishing.
 */
package exitscreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainHost
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exit sheet's first page opens the full scan; its Exit button closes the app's screens. */
@RunWith(RobolectricTestRunner::class)
class ExitBottomSheetTest {

    @Test
    fun firstPageOpensTheScanAndExitClosesTheApp() {
        val activity = MainHost.start()
        activity.onBackPressedDispatcher.onBackPressed()
        MainHost.idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("ExitBottomSheetFragment") as ExitBottomSheet
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so that view gives
        // access to both the adapter's page count and the laid-out page views.
        val pages = sheet.requireView().findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        assertEquals(4, pages.adapter!!.itemCount)

        // findViewHolderForAdapterPosition returns a holder only for a page that is already laid
        // out, so this step relies on the idle above.
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_feature).performClick()
        MainHost.idle()
        assertEquals(AntivirusActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        activity.onBackPressedDispatcher.onBackPressed()
        MainHost.idle()
        val again = activity.supportFragmentManager.findFragmentByTag("ExitBottomSheetFragment") as ExitBottomSheet
        again.requireView().findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(activity.isFinishing)
    }
}
