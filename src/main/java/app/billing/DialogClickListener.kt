package app.billing

import android.app.Dialog
import android.view.View
import app.coroutines.ActionHandler
import kotlin.jvm.internal.Ref

class DialogClickListener(
    private val callback: (Any?) -> Any?,
    private val holder: Ref.ObjectRef<Any?>,
    private val dialog: Dialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (callback as ActionHandler).invoke(holder.element)
                dialog.dismiss()
            }
            else -> {
                val boolVal = holder.element
                callback(boolVal)
                dialog.dismiss()
            }
        }
    }
}
