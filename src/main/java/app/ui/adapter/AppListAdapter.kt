package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.model.AppModel
import app.listitem.AdItemBinding
import com.bumptech.glide.RequestManager
import com.torteren.antivirus.clean.aztac.R
import listeners.AppManagerListener
import selection.AnalyticsHolder

/**
 * The app manager's rows (item_app_manager): icon, name, size and a select mark that follows the
 * shared selected-package set. mode 0 lists APK files, 1 installed apps. In card view the extra
 * line (last use) is hidden.
 */
class AppListAdapter(val context: Context, val requestManager: RequestManager, val mode: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var appsList: MutableList<AppModel> = mutableListOf()

    /** The adapter's list under the name the scan callbacks use. */
    var apps: MutableList<AppModel>
        get() = appsList
        set(value) {
            appsList = value
        }

    var isCardView = false

    /** Set once the list has been changed after the first load. */
    var isUpdated = false

    var listener: AppManagerListener? = null

    /** The screen told about selection changes, under the name the scan uses. */
    var itemClickCallback: AppManagerListener?
        get() = listener
        set(value) {
            listener = value
        }

    fun items(): List<AppModel> = appsList

    @SuppressLint("NotifyDataSetChanged")
    fun updateAppsList(list: List<AppModel>) {
        appsList = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = appsList.size

    override fun getItemViewType(position: Int): Int = if (isCardView) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_app_manager, parent, false)
        val binding = AdItemBinding().apply {
            root = view
            appIcon = view.findViewById<ImageView>(R.id.iv_app_icon)
            appName = view.findViewById<TextView>(R.id.tv_app_name)
            appSize = view.findViewById<TextView>(R.id.tv_app_size)
            selectIcon = view.findViewById<ImageView>(R.id.iv_app_select)
            container = view.findViewById<LinearLayout>(R.id.ly_app_extra)
            lastUsed = view.findViewById<TextView>(R.id.tv_app_last_used)
        }
        return if (viewType == 1) CardViewHolder(this, binding) else ActionViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = when (holder) {
            is CardViewHolder -> holder.binding
            is ActionViewHolder -> holder.binding
            else -> return
        }
        val app = appsList[position]
        requestManager.load(app.icon).into(binding.appIcon as ImageView)
        (binding.appName as TextView).text = app.appName ?: app.pkgName
        (binding.appSize as TextView).text = app.appSizeInMb
        (binding.lastUsed as TextView).text = app.lastUsed
        (binding.container as View).visibility = if (isCardView) View.GONE else View.VISIBLE
        (binding.selectIcon as ImageView).setImageResource(
            if (AnalyticsHolder.getSelectedPackages().contains(app.pkgName)) R.drawable.ic_select_round_blue
            else R.drawable.ic_unselect_round
        )
    }
}
