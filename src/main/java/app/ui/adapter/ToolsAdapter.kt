/*
 * Shows tool cards, language choices, locked apps and app usage in one RecyclerView, and picks
 * each row's layout from its item's type through rowType. Lists go through an AsyncListDiffer, so
 * the item count and binding read differ.currentList. That list changes only once a diff started
 * by submitList has finished. Tool rows get a ClickHandler at bind time. The reportType and
 * localeLanguageCode fields shape how rows are bound.
 */
package app.ui.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.d1_2
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.PositionListener
import app.cleaner.model.AppUsage
import app.cleaner.model.FeaturesModel
import app.cleaner.model.LockAppModel
import app.cleaner.model.ToolType
import app.common.Bundle2
import app.tasks.ClickHandler
import com.torteren.antivirus.clean.aztac.R
import javax.inject.Inject
import languages.Language
import models.TimeMode

/**
 * One list adapter for four kinds of rows, picked by the item: Tools (FeaturesModel, a section
 * title when its feature is Heading), languages (Language, the selected one marked), app locker
 * apps (LockAppModel) and app usage (AppUsage, by time or by launch count).
 */
class ToolsAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    constructor() : this(SameItem)

    constructor(@Suppress("UNUSED_PARAMETER") context: Context) : this(SameItem)

    /**
     * Diffs each submitted list off the main thread, then dispatches the resulting inserts,
     * removals and moves to this adapter.
     */
    val differ = AsyncListDiffer(this, diffCallback)

    /** Row click target: a PositionListener for app rows, the tool listener for tool rows. */
    var listener: Any? = null

    /** The Tools tab's name for its tool click listener. */
    var sortOrder: Any?
        get() = listener
        set(value) {
            listener = value
        }

    /** The app locker's name for the app row click. */
    var onItemClick: ((Int) -> Unit)? = null
        set(value) {
            field = value
            // Wraps the lambda as a PositionListener in listener, which replaces any tool listener
            // set through sortOrder; assigning null clears listener as well.
            listener = value?.let { PositionListener { position -> it(position) } }
        }

    /** Code of the selected language; the selection click path calls it selectedKey. */
    var localeLanguageCode: String = ""
    var localeLanguageLabel: String = ""
    var selectedKey: Any?
        get() = localeLanguageCode
        set(value) {
            // Only a String may be assigned; any other value, null included, fails the cast and
            // throws.
            localeLanguageCode = value as String
        }

    var reportType: TimeMode = TimeMode.TIME
        set(value) {
            field = value
            // The mode changes the text of usage rows without changing the items, so the differ
            // would see no difference; this call rebinds every row instead.
            notifyDataSetChanged()
        }

    /**
     * Reading returns a copy of the current list, so edits to it show only once the copy is
     * assigned back and diffed.
     */
    var items: MutableList<*>
        get() = differ.currentList.toMutableList()
        @Suppress("UNCHECKED_CAST")
        set(value) = submitList(value as List<Any?>)

    /**
     * A null list clears all rows, and the differ ignores a resubmission of the list instance it
     * already holds.
     */
    fun submitList(list: List<Any?>?) {
        @Suppress("UNCHECKED_CAST")
        differ.submitList(list as List<Any>?)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = rowType(differ.currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ROW_HEADING, ROW_TOOL -> {
                val layout = if (viewType == ROW_HEADING) R.layout.item_tool_heading else R.layout.item_tool
                LifecycleViewHolder(this, d1_2(inflater.inflate(layout, parent, false)))
            }
            ROW_LANGUAGE -> BannerViewHolder(this, Bundle2(inflater.inflate(R.layout.item_language, parent, false)))
            else -> ListItemViewHolder(this, Bundle2(inflater.inflate(R.layout.item_tool_app, parent, false)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView
        when (val item = differ.currentList[position]) {
            is FeaturesModel -> {
                row.findViewById<TextView>(R.id.item_tool_name).text = item.featureName
                // Heading rows have only a title, so the icon id is looked up and a click handler
                // set only on tool rows.
                if (item.feature != ToolType.Heading) {
                    row.findViewById<ImageView>(R.id.item_tool_icon).setImageResource(item.featureIcon)
                    // The handler is set again at each bind, so a recycled row clicks through to
                    // the item it now shows.
                    row.setOnClickListener(ClickHandler(9, this, item))
                }
            }
            is Language -> {
                row.findViewById<ImageView>(R.id.item_language_flag).setImageResource(item.flagResId)
                row.findViewById<TextView>(R.id.item_language_name).text = item.name
                // The mark is compared at bind time, and changing localeLanguageCode alone does
                // not rebind, so shown rows keep their mark until they are rebound.
                row.findViewById<View>(R.id.item_language_check).isSelected = item.languageCode == localeLanguageCode
            }
            is LockAppModel -> {
                row.findViewById<ImageView>(R.id.item_tool_app_icon).setImageDrawable(item.icon)
                row.findViewById<TextView>(R.id.item_tool_app_name).text = item.appName
                row.findViewById<View>(R.id.item_tool_app_state).isSelected = item.locked
                // Locked-app rows and usage rows share the item_tool_app layout; this branch hides
                // the value text, and the usage branch hides the state mark.
                row.findViewById<View>(R.id.item_tool_app_value).visibility = View.GONE
            }
            is AppUsage -> {
                row.findViewById<ImageView>(R.id.item_tool_app_icon).setImageDrawable(item.iconApp)
                row.findViewById<TextView>(R.id.item_tool_app_name).text = item.appName
                row.findViewById<View>(R.id.item_tool_app_state).visibility = View.GONE
                // formatElapsedTime takes seconds, so totalTime is divided by 1000 first; for
                // example, 3,725,000 ms becomes 3725 s, shown as 1:02:05.
                row.findViewById<TextView>(R.id.item_tool_app_value).text =
                    if (reportType == TimeMode.COUNT) item.launchCount.toString()
                    else DateUtils.formatElapsedTime(item.totalTime / 1000)
            }
        }
    }

    companion object {
        const val ROW_HEADING = 0
        const val ROW_TOOL = 1
        const val ROW_LANGUAGE = 2
        const val ROW_APP = 3

        /** The row layout an item is shown with. */
        @JvmStatic
        fun rowType(item: Any?): Int = when (item) {
            is FeaturesModel -> if (item.feature == ToolType.Heading) ROW_HEADING else ROW_TOOL
            is Language -> ROW_LANGUAGE
            else -> ROW_APP
        }
    }

    /** Rows are the same when equal; the items are data classes. */
    private object SameItem : DiffUtil.ItemCallback<Any>() {
        /**
         * Equality also decides identity, so an edited data-class item is diffed as a removal plus
         * an insertion, not as a change in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
