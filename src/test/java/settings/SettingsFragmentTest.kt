/*
 * Tests the Settings page opened from the main screen's bottom navigation. Spanish is saved in the
 * app's preferences before start, so the language row's flag must come from spanish_flag. A click
 * on the row must start LanguageActivity.
 */
package settings

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Settings page's language row shows the saved language's flag and opens the language picker. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun languageRowShowsTheSavedFlagAndOpensThePicker() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // What the language screen stores when Spanish is applied.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putString("LOCALE_LANGUAGE_NAME", "Spanish").putString("LOCALE_LANGUAGE_CODE", "es").commit()
        val activity = MainHost.start()
        // Selecting the bottom navigation item shows the Settings page, and the idle that follows
        // lets the page build its view.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_settings
        MainHost.idle()
        // single() fails unless exactly one SettingsFragment is attached.
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        // createdFromResId reports the drawable resource the flag image was set from, so the saved
        // code "es" must map to spanish_flag.
        assertEquals(R.drawable.spanish_flag,
            shadowOf(settings.requireView().findViewById<ImageView>(R.id.img_lang_flag).drawable).createdFromResId)

        settings.requireView().findViewById<View>(R.id.ly_select_language).performClick()
        MainHost.idle()

        assertEquals(LanguageActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
