package app.vault2

/** The video grid's add/trash/unhide buttons ([VaultClickListener2] takes the kind first). */
fun ClickListener(fragment: VaultVideoFragment, kind: Int): VaultClickListener2 = VaultClickListener2(kind, fragment)
