package app.media.vault

/** One value handed to a suspend block. */
class ValueHolder(@JvmField val value: Any?)
