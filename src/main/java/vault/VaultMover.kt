package vault

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import app.lockstate.ScreenMode
import com.torteren.antivirus.clean.aztac.R
import kotlin.jvm.internal.Ref
import options.Bundle2

/** Choice helpers of the forgot-password dialog. */
object VaultMover {
    /** Picks the first choice (change the pattern) and shows it selected. */
    @JvmStatic
    fun selectFirstOption(selected: Ref.ObjectRef<Any?>, binding: Bundle2, activity: Activity) {
        selected.element = ScreenMode.CHANGE_PASSWORD
        (binding.firstOptionIcon as ImageView).setImageResource(R.drawable.ic_select_round_blue)
        (binding.secondOptionIcon as ImageView).setImageResource(R.drawable.ic_unselect_round)
        (binding.firstOptionText as TextView).setTextColor(activity.getColor(R.color.darkest_gray_2))
        (binding.secondOptionText as TextView).setTextColor(activity.getColor(R.color.semi_dark_gray))
    }
}
