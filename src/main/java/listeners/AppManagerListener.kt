package listeners

/**
 * The app manager screen as its list adapters know it: the rows report a change of the selection
 * through [refreshSelection] (true on the installed-apps tab).
 */
interface AppManagerListener {
    fun refreshSelection(installedTab: Boolean)
}
