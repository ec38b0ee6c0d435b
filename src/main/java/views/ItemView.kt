package views

/** A list view's link to where its items go: the sink and the key they are filed under. */
class ItemView(@JvmField val sink: Any?, @JvmField val key: Any?)
