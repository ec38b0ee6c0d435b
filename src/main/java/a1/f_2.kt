package a1

/** The hub suspend block (flow-to-channel 4, scoped block 5, list task finish 16 ...) under the name k_2 uses. */
typealias f_2 = app.media.vault.SuspendTask
