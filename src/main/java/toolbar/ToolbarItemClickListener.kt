package toolbar

/** A toolbar's menu-item click listener; [toolbar] is the Toolbar it serves. */
interface ToolbarItemClickListener {
    val toolbar: Any
}
