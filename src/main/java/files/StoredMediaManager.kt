package files

/** The vault's delete/restore blocks' name for the hidden-files vault. */
typealias StoredMediaManager = hidden.HiddenVault
