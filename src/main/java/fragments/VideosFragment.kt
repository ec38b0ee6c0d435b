package fragments

/** The grid ScopedAction kind 1 updates: the vault's photo grid, the other of the two. */
typealias VideosFragment = app.vault2.VaultMediaFragment
