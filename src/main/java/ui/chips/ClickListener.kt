package ui.chips

/** A view's padding in start/top/end/bottom terms. */
class ClickListener {
    @JvmField
    var start = 0

    @JvmField
    var top = 0

    @JvmField
    var end = 0

    @JvmField
    var bottom = 0
}
