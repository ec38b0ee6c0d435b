package fragments

/** The vault's video grid. */
typealias VideosFragment = app.vault2.VaultVideoFragment
