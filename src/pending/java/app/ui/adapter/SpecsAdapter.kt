package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.cleaner.model.DeviceInfo
import app.coroutines.ViewUtils
import app.fragment.effects.ActivityBinding
import com.torteren.antivirus.clean.aztac.R

/**
 * Shows each DeviceInfo as a name/value row. Each position animates in at most once for the life
 * of this adapter.
 */
class SpecsAdapter :
    ListAdapter<DeviceInfo, HeaderBindingViewHolder>(
        // The shared callback compares any items; the cast only names this list's item type.
        (ItemTypes.TYPE_MEDIUM as androidx.recyclerview.widget.DiffUtil.ItemCallback<DeviceInfo>)
    ) {
    /**
     * This set is never cleared, so rows rebound after scrolling or a list update appear without
     * animation.
     */
    val animatedPositions = HashSet<Int>()

    override fun onBindViewHolder(holder: HeaderBindingViewHolder, position: Int) {
        val specsFeature = getItem(position)
        val binding = holder.binding
        (binding.title as TextView).text = specsFeature.name
        (binding.value as TextView).text = specsFeature.value

        if (!animatedPositions.contains(position)) {
            // The delay is (position + 1) * 500 ms, so row 0 waits 500 ms and row 3 waits 2000 ms.
            ViewUtils.animateIn(
                holder.itemView,
                (position + 1) * 500L,
                holder.itemView.context
            ) // Animation delay grows with position
            animatedPositions.add(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderBindingViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_rec_specs_info, parent, false)
        val id = R.id.tv_spec_info
        val findViewById = inflate.findViewById<TextView?>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        val id2 = R.id.tv_spec_type
        val findViewById2 = inflate.findViewById<TextView?>(id2)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id2)))
        val activityBinding =
            ActivityBinding(inflate as LinearLayout, findViewById, findViewById2, 6)
        return HeaderBindingViewHolder(activityBinding)
    }

    /**
     * Cancels any pending or running entry animation so a recycled row does not carry it into its
     * next binding.
     */
    override fun onViewDetachedFromWindow(holder: HeaderBindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }
}
