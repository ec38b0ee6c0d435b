package app.junk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.model.Junk
import cleaner.JunkCategory
import com.bumptech.glide.RequestManager
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity

/**
 * The rows of one junk category: file name, size and a select icon. Tapping the icon adds the file
 * to or removes it from the screen's shared selection, then lets the screen redraw the category
 * icon and the clean button. kind: 0 APK, 1 cache, 2 temporary, 3 residual, 4 empty folders.
 */
open class JunkListAdapter(val context: Context, val kind: Int) :
    ListAdapter<Junk, JunkListAdapter.JunkViewHolder>(DIFF) {

    /** The empty-folders list; its rows have no picture, so the request manager is not needed. */
    constructor(context: Context, requestManager: RequestManager) : this(context, KIND_EMPTY_FOLDERS)

    var activity: JunkCleanerActivity? = null

    val category: JunkCategory
        get() = when (kind) {
            0 -> JunkCategory.APK_FILES
            1 -> JunkCategory.CACHE_FILES
            2 -> JunkCategory.TEMP_FILES
            3 -> JunkCategory.RESIDUAL_FILES
            else -> JunkCategory.EMPTY_FILES
        }

    class JunkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selectIcon: ImageView = view.findViewById(R.id.iv_junk_select)
        val name: TextView = view.findViewById(R.id.tv_junk_name)
        val size: TextView = view.findViewById(R.id.tv_junk_size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JunkViewHolder =
        JunkViewHolder(LayoutInflater.from(context).inflate(R.layout.item_junk, parent, false))

    override fun onBindViewHolder(holder: JunkViewHolder, position: Int) {
        val junk = getItem(position)
        holder.name.text = junk.name
        holder.size.text = junk.sizeInMb
        holder.selectIcon.setImageResource(
            if (JunkCleanerActivity.selectedFiles.contains(junk)) R.drawable.ic_select_round_blue
            else R.drawable.ic_unselect_round
        )
        holder.selectIcon.setOnClickListener {
            val screen = activity ?: return@setOnClickListener
            // Same guard as the category icons: no changes when nothing was found or while cleaning.
            if (screen.noJunkFound || screen.cleaning) return@setOnClickListener
            val selected = JunkCleanerActivity.selectedFiles
            if (selected.contains(junk)) selected.remove(junk) else selected.add(junk)
            notifyItemChanged(holder.bindingAdapterPosition)
            screen.updateCategoryIcon(junk, category)
        }
    }

    companion object {
        const val KIND_EMPTY_FOLDERS = 4

        val DIFF = object : DiffUtil.ItemCallback<Junk>() {
            override fun areItemsTheSame(oldItem: Junk, newItem: Junk) = oldItem.path == newItem.path
            override fun areContentsTheSame(oldItem: Junk, newItem: Junk) = oldItem == newItem
        }
    }
}
