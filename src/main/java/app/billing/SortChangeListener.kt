package app.billing

import android.widget.RadioButton
import android.widget.RadioGroup
import app.cleaner.model.SortMode
import app.scan.ui.LoadingLayoutBinding
import kotlin.jvm.internal.Ref

/**
 * Fires when the user selects a different sort option.
 * Updates the sort selection holder.
 */
class SortChangeListener(
    private val sortHolder: Ref.ObjectRef<Any?>,
    private val binding: LoadingLayoutBinding
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        sortHolder.element = when (checkedId) {
            (binding.nameAzButton as RadioButton).id -> SortMode.NAME_AZ
            (binding.nameZaButton as RadioButton).id -> SortMode.NAME_ZA
            (binding.lastModifiedButton as RadioButton).id -> SortMode.LAST_MODIFIED
            (binding.dateTakenButton as RadioButton).id -> SortMode.DATE_TAKEN
            (binding.ascendingButton as RadioButton).id -> SortMode.ASCENDING
            (binding.descendingButton as RadioButton).id -> SortMode.DESCENDING
            else -> SortMode.NAME_AZ
        }
    }
}
