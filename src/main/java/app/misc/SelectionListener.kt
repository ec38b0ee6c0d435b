package app.misc

/**
 * Told when a media grid's selection changes or is cleared. The callers and implementers name the
 * one event differently, so every name leads to the same call; implementers override the one they use.
 */
interface SelectionListener {
    fun onRefresh() {}

    fun onEmptyEvent() = onRefresh()

    fun onSelectionChanged() = onEmptyEvent()

    fun onSelectionCleared() = onSelectionChanged()
}
