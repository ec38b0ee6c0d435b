/*
 * Shows a list of rows, each with a name, a description and two buttons, and hands button taps to
 * click listeners that carry the row's item and a button index. The mode fixed at construction
 * decides which diff callback compares rows, which holder class is built and which item type each
 * bind expects. Both holder kinds wrap the same LoadingLayoutBinding and hold this adapter, so
 * submitted items must match the mode or the casts fail.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.function.ValueTransform
import app.model.ItemEvent
import app.model.ItemRequest
import app.scan.ui.LoadingLayoutBinding
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R

// Mode 0 binds ItemRequest rows, any other mode binds ItemEvent rows
class AppRiskAdapter(
    @JvmField val primaryListener: ValueTransform,
    @JvmField val secondaryListener: ValueTransform,
    val mode: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    if (mode == 1) AppDiffCallback(6) else AppDiffCallback(5)
) {

    /**
     * Both click listeners are replaced on every bind, so a recycled holder does not keep the
     * previous row's item in its listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val itemHolder = holder as SectionViewHolder
                val item = getItem(position) as ItemRequest
                val binding = itemHolder.binding
                val viewModel = itemHolder.adapter
                c_2.Q(binding.actionButton as AppCompatButton)
                val uninstallButton = binding.uninstallButton as AppCompatButton
                val root = binding.root as ConstraintLayout
                // The uninstall label and description come from fixed resource strings, so only
                // name and icon vary between ItemRequest rows.
                uninstallButton.text = root.context.getString(R.string.uninstall)
                (binding.appNameText as TextView).text = item.appName
                (binding.descriptionText as TextView).text = root.context.getString(R.string.infected_app_msg)
                val appIcon = binding.appIcon as ImageView
                appIcon.setImageDrawable(item.icon)
                appIcon.setPadding(6, 6, 6, 6)
                // Index 0 tags the uninstall button and 1 the action button, letting one listener
                // class tell the two taps apart for the same item.
                uninstallButton.setOnClickListener(
                    ItemClickListener(
                        viewModel,
                        item,
                        0
                    )
                )
                (binding.actionButton as AppCompatButton).setOnClickListener(
                    ItemClickListener(
                        viewModel,
                        item,
                        1
                    )
                )
            }
            else -> {
                // Here both texts come from the ItemEvent, the uninstall label is left as inflated
                // and no icon is set; taps use ItemSelectListener with the same 0 and 1 indexes.
                val headerHolder = holder as SectionHeaderViewHolder
                val itemEvent = getItem(position) as ItemEvent
                val binding = headerHolder.binding
                val viewModel = headerHolder.adapter
                c_2.Q(binding.actionButton as AppCompatButton)
                (binding.appNameText as TextView).text = itemEvent.title
                (binding.descriptionText as TextView).text = itemEvent.description
                (binding.uninstallButton as AppCompatButton).setOnClickListener(
                    ItemSelectListener(
                        viewModel,
                        itemEvent,
                        0
                    )
                )
                (binding.actionButton as AppCompatButton).setOnClickListener(
                    ItemSelectListener(
                        viewModel,
                        itemEvent,
                        1
                    )
                )
            }
        }
    }

    /**
     * viewType is ignored: the mode alone picks the holder class, which must match the cast in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                SectionViewHolder(
                    this,
                    LoadingLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
            else -> {
                SectionHeaderViewHolder(
                    this,
                    LoadingLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
        }
    }
}
