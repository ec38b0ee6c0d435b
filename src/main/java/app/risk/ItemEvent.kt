package app.risk

/**
 * A file in a scan (packageName holds its path); flagged files are listed with a title and the
 * threat's description. flagged marks an entry the user has dealt with.
 */
data class ItemEvent(
    val packageName: String,
    val title: String = packageName.substringAfterLast('/'),
    val description: String = "",
    val flagged: Boolean = false,
) {
    val label get() = title
}
