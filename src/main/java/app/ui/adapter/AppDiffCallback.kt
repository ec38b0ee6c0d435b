package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * The list-diff rule shared by the adapters; [kind] names the list it serves (0-2 spec rows,
 * 3/4 media and feature cards, 5/6 app risks, 8 notification apps, 9 hidden notifications).
 * Items are the same when equal, so data-class items match on their contents.
 */
class AppDiffCallback(@JvmField val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem || oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
