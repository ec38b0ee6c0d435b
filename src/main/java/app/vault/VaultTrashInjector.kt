package app.vault

/** Marks the component that injects VaultTrashActivity. */
interface VaultTrashInjector
