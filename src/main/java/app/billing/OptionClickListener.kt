package app.billing

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torteren.antivirus.clean.aztac.R
import kotlin.jvm.internal.Ref
import options.Bundle2
import screen.ScreenMode
import vault.VaultMover

class OptionClickListener(
    private val selectedBool: Ref.ObjectRef<Any?>,
    private val selectOnlyTextView: Bundle2,
    private val activity: Activity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> VaultMover.selectFirstOption(
                selectedBool,
                selectOnlyTextView,
                activity
            )
            else -> {
                selectedBool.element = ScreenMode.FORGET_PASSWORD
                (selectOnlyTextView.firstOptionIcon as ImageView).setImageResource(R.drawable.ic_unselect_round)
                (selectOnlyTextView.secondOptionIcon as ImageView).setImageResource(R.drawable.ic_select_round_blue)
                (selectOnlyTextView.firstOptionText as TextView).setTextColor(activity.getColor(R.color.semi_dark_gray))
                (selectOnlyTextView.secondOptionText as TextView).setTextColor(activity.getColor(R.color.darkest_gray_2))
            }
        }
    }
}
