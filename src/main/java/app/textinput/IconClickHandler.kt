package app.textinput

/** Handles a click on a text field's end icon. */
fun interface IconClickHandler {
    fun handleClick()
}
