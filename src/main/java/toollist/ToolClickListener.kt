package toollist

/** ActionCallback's name for the Tools row click listener. */
typealias ToolClickListener = me.ToolClickListener
