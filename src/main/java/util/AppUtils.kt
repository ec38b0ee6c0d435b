package util

import android.app.Activity
import android.util.Log
import android.view.View
import app.billing.ActivityUtils
import app.executor.AdState

/**
 * Status-bar, logging, result-screen and app-open helpers of the cleaner screens, over
 * [ActivityUtils] and [AdState]. Also named utils.AppUtils and common.UiUtils.
 */
object AppUtils {

    private const val TAG = "AppUtils"

    /** Whether an app-open ad may show; the same flag as [AdState.allowed]. */
    @JvmStatic
    var isAppOpenAllowed: Boolean
        get() = AdState.allowed
        set(value) {
            AdState.allowed = value
        }

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** A light status bar (dark icons) in [color], also painted on [statusView]. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, color: Int, statusView: View?) =
        ActivityUtils.setStatusBarLight(activity, color, statusView)

    /** A dark status bar (light icons) in [color], also painted on [statusView]. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, statusView: View?) =
        ActivityUtils.setStatusBarDark(activity, color, statusView)

    @JvmStatic
    fun tintStatusBar(activity: Activity, color: Int, statusView: View?) =
        setStatusBarColor(activity, color, statusView)

    @JvmStatic
    fun tintSystemBarsLight(activity: Activity, color: Int, statusView: View?) =
        setLightStatusBar(activity, color, statusView)

    @JvmStatic
    fun tintSystemBarsDark(activity: Activity, color: Int, statusView: View?) =
        setStatusBarColor(activity, color, statusView)

    /** Opens the result screen for feature [from] with [title] and [message]. */
    @JvmStatic
    fun openResult(activity: Activity, from: String, title: String, message: String) =
        ActivityUtils.startResultActivity(activity, from, title, message)
}
