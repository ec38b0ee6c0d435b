package app.provider

/** The runtime permissions a screen's fragment asks for through requestPermission. */
enum class ProviderPermission {
    /** Posting notifications (a runtime permission from API 33). */
    NOTIFICATION,

    /** Drawing over other apps (granted in the system settings). */
    OVERLAY,
}
