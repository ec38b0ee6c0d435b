package common

import android.app.Activity
import android.view.View
import app.billing.ActivityUtils

/** Light status bar in [statusBarColor]; [ActivityUtils.setStatusBarLight] under the top-level name the screens import. */
fun setStatusBarLight(activity: Activity, statusBarColor: Int, statusView: View?) =
    ActivityUtils.setStatusBarLight(activity, statusBarColor, statusView)
