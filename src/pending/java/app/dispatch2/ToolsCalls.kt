package app.dispatch2

import android.content.Context
import android.content.Intent
import app.ui2.ToolsFragment
import com.torteren.antivirus.clean.aztac.core.base.MyApplication

/** Opens a Tools screen behind its click interstitial (ToolsFragment's launchWithInterstitial). */
fun ToolsFragment.Companion.openWithInterstitial(fragment: ToolsFragment, intent: Intent, adUnitKey: String, enabled: Boolean) {
    fragment.launchWithInterstitial(intent, adUnitKey, enabled)
}

/** The application context, or null before the application has set it. */
val MyApplication.Companion.appContext: Context?
    get() = try {
        MyApplication.applicationContext
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
