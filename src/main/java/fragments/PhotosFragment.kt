package fragments

/** The grid ScopedAction kind 2 updates: the vault's video grid, which launches it with itself (VaultFragmentAction). */
typealias PhotosFragment = app.vault2.VaultVideoFragment
