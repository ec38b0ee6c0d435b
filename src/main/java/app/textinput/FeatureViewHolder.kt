package app.textinput

import android.widget.EditText

/** A text field's show/hide-password end icon: the field it masks and what runs after a toggle. */
interface FeatureViewHolder {
    val inputField: EditText?
    fun onInputChanged()
}
