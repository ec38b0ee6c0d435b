package exitscreen

import android.view.View

/** The exit sheet's buttons: 0 cancel (closes the sheet), 1 exit (closes the sheet and the app's screens). */
class ExitSheetClickListener(private val sheet: ExitBottomSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> sheet.dismiss()
            1 -> {
                val activity = sheet.activity
                sheet.dismiss()
                activity?.finishAffinity()
            }
            else -> throw AssertionError(kind)
        }
    }
}
