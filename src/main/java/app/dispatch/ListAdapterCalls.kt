package app.dispatch

import androidx.recyclerview.widget.AsyncListDiffer
import app.ui.adapter.ToolsAdapter

/** The adapter's list differ, under the name DispatchRunnable reads. */
val ToolsAdapter.i_2: AsyncListDiffer<Any>
    get() = differ

/** Submits a new list, running [commitCallback] once it is shown. */
fun AsyncListDiffer<Any>.b(list: List<Any>?, commitCallback: Runnable?) {
    submitList(list, commitCallback)
}
