/*
 * Recolours an agree button as a checkbox changes and copies the checked state into the screen's
 * agreed flag. It serves both the bottom sheet (kind 0) and the agreement activity (any other
 * kind). target and extra must match the kind, the sheet with its AgreeSheetBinding or the
 * activity with its d1_2 binding, or the casts throw ClassCastException.
 */
package app.ui.agreement

import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.d1_2

import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.AgreeActivity

import sheet.AgreeSheetBinding

class CheckChangeListener(val kind: Int, val target: Any, val extra: Any) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val agreeBottomSheet = target as AgreeBottomSheet
                val binding = extra as AgreeSheetBinding
                agreeBottomSheet.agreed = isChecked
                // Blue when checked and gray when not, so the button's look follows the flag.
                if (isChecked) {
                    (binding.btnAgree as AppCompatButton).setBackgroundResource(R.drawable.bg_btn_blue)
                } else {
                    (binding.btnAgree as AppCompatButton).setBackgroundResource(R.drawable.bg_btn_gray)
                }
            }
            else -> {
                val agreeActivity = target as AgreeActivity
                val binding = extra as d1_2
                agreeActivity.agreed = isChecked
                if (isChecked) {
                    (binding.b as AppCompatButton).setBackgroundResource(R.drawable.bg_btn_blue)
                } else {
                    (binding.b as AppCompatButton).setBackgroundResource(R.drawable.bg_btn_gray)
                }
            }
        }
    }
}
