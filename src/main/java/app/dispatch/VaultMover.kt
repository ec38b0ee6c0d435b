package app.dispatch

/** The video grid's dialog helper: [dialogs.VaultMover] under the name it imports. */
typealias VaultMover = dialogs.VaultMover
