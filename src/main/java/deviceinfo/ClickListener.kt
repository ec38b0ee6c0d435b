package deviceinfo

import android.app.Activity
import android.view.View

/** The device spec details screen's buttons: 0 is the top bar's back, 1 "got it"; both close the screen. */
class ClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0, 1 -> activity.finish()
            else -> throw AssertionError(kind)
        }
    }
}
