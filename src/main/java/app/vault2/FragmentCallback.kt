package app.vault2

/** The photo grid's observer and dialog callbacks by kind. */
typealias FragmentCallback = VaultFragmentCallbacks
