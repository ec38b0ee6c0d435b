package vault

/** The vault grids' shared selection, under the name the select-all updater reads. */
typealias VaultSelection = app.billing.SelectedMediaStore
