package app.helpers

/** The trash screen's dialog helper: [dialogs.VaultMover] under the name it imports. */
typealias VaultMover = dialogs.VaultMover
