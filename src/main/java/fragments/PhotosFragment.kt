package fragments

/** The vault's photo grid. */
typealias PhotosFragment = app.vault2.VaultMediaFragment
