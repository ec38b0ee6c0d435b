/*
 * Lists apps as rows with an icon, a name and a switch. setItems turns loaded app info into
 * AppModel rows and hands them to submitList. ListAdapter then diffs the new rows against the old
 * ones using AppDiffCallback(8) and updates only the rows that changed. Binding copies the name,
 * loads the icon through the Glide manager given to the constructor, and sets the switch from
 * isAppBlock.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.d1_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.GenericListener
import app.cleaner.model.AppModel
import com.bumptech.glide.RequestManager
import com.torteren.antivirus.clean.aztac.R

class NotificationAppsAdapter(
    private val glide: RequestManager
) : ListAdapter<AppModel, RecyclerView.ViewHolder>(
    (AppDiffCallback(8) as androidx.recyclerview.widget.DiffUtil.ItemCallback<AppModel>)
) {

    var toggleListener: GenericListener? = null

    /** Shows the loaded apps, each row's switch on when the app is blocked. */
    fun setItems(list: List<model.AppInfo>) = submitItems(list.map {
        // Only the name, package, icon and blocked flag come from the source; the size fields are
        // filled with 0L and empty text.
        AppModel(it.appName, it.packageName, it.icon, "", true, appSize = 0L, appSizeInMb = "", isAppBlock = it.isBlocked)
    })

    /** The row at [position], and the rows shown in place of the current ones, as a row's toggle uses them. */
    fun itemAt(position: Int): AppModel = getItem(position)
    /**
     * submitList replaces the shown rows after ListAdapter has diffed them, so the change may
     * appear after this call returns.
     */
    fun submitItems(list: List<AppModel>) = submitList(list)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_notification_apps, viewGroup, false)


        val imageView = inflate.findViewById<ImageView?>(R.id.app_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(
                        R.id.app_icon
                    )
                )
            )
        val findViewById =
            inflate.findViewById<TextView?>(R.id.app_name)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            R.id.app_name
                        )
                    )
                )
        val findViewById2 =
            inflate.findViewById<SwitchCompat?>(R.id.app_select)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            R.id.app_select
                        )
                    )
                )
        // The separator is only checked for presence; binding never changes it.
        val findViewById3 = inflate.findViewById<View?>(R.id.item_separator)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(
                        R.id.item_separator
                    )
                )
            )
        val notificationAppBinding =
            d1_2(
                inflate as ConstraintLayout,
                imageView,
                findViewById,
                findViewById2,
                findViewById3
            )
        // The holder keeps a reference to this adapter, which binding uses to reach the Glide
        // manager.
        return SwitchViewHolder(this, notificationAppBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val item = getItem(i)!!
        val viewHolderInstance = viewHolder as SwitchViewHolder
        val binding = viewHolderInstance.binding
        val adapter = viewHolderInstance.adapter

        (binding.c as TextView).text = item.appName
        // The icon is loaded through Glide from whatever source AppModel holds, into the row's
        // image view.
        adapter.glide
            .load(
                item.icon
            )
            .into(binding.b as ImageView)
        (binding.d as SwitchCompat).isChecked = item.isAppBlock


    }
}
