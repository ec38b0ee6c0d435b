package app.vault2

/** The video grid's activity-result callbacks by kind. */
typealias ResultCallback = VaultResultCallback2
