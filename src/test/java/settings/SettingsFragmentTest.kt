package settings

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Settings page's language row opens the language picker. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun languageRowOpensThePicker() {
        val activity = MainHost.start()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_settings
        MainHost.idle()
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()

        settings.requireView().findViewById<View>(R.id.ly_select_language).performClick()
        MainHost.idle()

        assertEquals(LanguageActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
