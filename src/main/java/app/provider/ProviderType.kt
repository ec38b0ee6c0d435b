package app.provider

/** The permissions a screen's fragment base can ask for before going on. */
enum class ProviderType {
    NOTIFICATION,
    OVERLAY
}

/** Another name the screens give [ProviderType]. */
typealias ProviderPermission = ProviderType
