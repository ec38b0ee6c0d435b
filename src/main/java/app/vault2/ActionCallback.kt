package app.vault2

/** The video grid's observer and dialog callbacks by kind ([VaultFragmentAction] takes the kind first). */
fun ActionCallback(fragment: VaultVideoFragment, kind: Int): VaultFragmentAction = VaultFragmentAction(kind, fragment)
