/*
 * Runs the real home fragment inside MainHost under Robolectric. It pushes one home state, checks
 * the redrawn title, then clicks a card and reads the activity that was started from the shadow
 * activity.
 */
package app.base

import android.view.View
import android.widget.TextView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainHost
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.BaseUiModel
import uistate.UiState

/** Home shows the storage figures Main computed, again on each new home state; its junk card opens the cleaner. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun showsStorageAndJunkCardOpensTheCleaner() {
        val activity = MainHost.start()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

        // The storage figure is set before the state push, so the redraw that the push triggers
        // picks it up.
        BaseUiModel.storageUsage = "5 GB/8 GB"
        home.viewModel.homeUseCase.mutableState.value = UiState(virusScan = "1 min ago")
        // The binding is read only after MainHost.idle, so the state collection has had its turn
        // to update it.
        MainHost.idle()
        assertEquals("5 GB/8 GB", home.binding!!.titleText.text.toString())

        home.requireView().findViewById<View>(R.id.ly_junk_cleaner).performClick()
        MainHost.idle()

        // nextStartedActivity takes the latest intent the activity started, and only its component
        // class name is compared.
        assertEquals(JunkCleanerActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
