package utils

/**
 * Whether an app-open ad may show when the app comes back to the front; cleared before a settings
 * screen is opened. The same flag as util.AppUtils.isAppOpenAllowed.
 */
object ResumeState {
    var enabled: Boolean
        get() = util.AppUtils.isAppOpenAllowed
        set(value) {
            util.AppUtils.isAppOpenAllowed = value
        }
}
