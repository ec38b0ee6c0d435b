package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torteren.antivirus.clean.aztac.R
import exitscreen.ExitBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bottom bar picks the page; Back returns to Home, then offers the exit sheet. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun bottomBarShowsToolsAndBackGoesHomeThenToTheExitSheet() {
        val activity = MainHost.start()
        val pager = activity.findViewById<ViewPager2>(R.id.main_viewpager)

        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_tools
        MainHost.idle()
        assertEquals(1, pager.currentItem)

        activity.onBackPressedDispatcher.onBackPressed()
        MainHost.idle()
        assertEquals(0, pager.currentItem)

        activity.onBackPressedDispatcher.onBackPressed()
        MainHost.idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ExitBottomSheetFragment") is ExitBottomSheet)
    }
}
