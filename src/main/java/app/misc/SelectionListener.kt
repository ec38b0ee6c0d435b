package app.misc

/**
 * Told when a media grid's selection changes or is cleared. The callers and implementers name the
 * one event differently, so every name leads to the same call; implementers override the one they use.
 */
interface SelectionListener {
    /** Brings the screen's select-all box and action bar in line with the selection. */
    fun updateSelectAllState() {}

    fun onRefresh() = updateSelectAllState()

    fun onSelectionChanged() = onRefresh()

    fun onSelectionCleared() = onSelectionChanged()

    /** Told when a grid has nothing to show; nothing to do by default. */
    fun onEmptyEvent() {}
}
