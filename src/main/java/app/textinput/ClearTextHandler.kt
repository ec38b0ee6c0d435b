package app.textinput

import android.widget.EditText

/** A text field's clear-text end icon: the field it clears and what runs after the text changes. */
interface ClearTextHandler {
    val editText: EditText?
    fun onInputChanged()
}
