package adapters

/** What ScopedAction kind 19 calls back: the vault trash's VaultActionCallback. */
typealias FileResultAdapter = app.vault.VaultActionCallback
