package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Shared app-wide holders: the analytics instance, created on first use by the screens that log
 * events, and the package names selected in the app manager.
 */
object AnalyticsHolder {

    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    private val selectedPackages = ArrayList<String>()

    fun getSelectedPackages(): MutableList<String> = selectedPackages

    fun getSelected(): MutableList<String> = selectedPackages
}
