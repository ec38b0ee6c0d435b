package app.provider

/** Another name the code gives [ProviderPermission]. */
typealias ProviderType = ProviderPermission
