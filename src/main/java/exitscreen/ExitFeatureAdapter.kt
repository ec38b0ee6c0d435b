/*
 * Supplies the exit sheet's ViewPager2 with one page per FeatureItem, using the item_exit_features
 * layout. onCreateViewHolder checks each required child and wraps them in a d1_2 inside a
 * FeatureViewHolder. onBindViewHolder copies the item at that position into the page and attaches
 * a ClickHandler built with that item. The page count is the size of items, which the owner
 * replaces and then notifies.
 */
package exitscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.d1_2
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import app.coroutines.ActionHandler
import app.tasks.ClickHandler

class ExitFeatureAdapter(
    val listener: ActionHandler
) : RecyclerView.Adapter<FeatureViewHolder>() {
    /**
     * Another name for listener; both return the same ActionHandler.
     */
    val onItemClick: ActionHandler get() = listener

    var items: ArrayList<FeatureItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val view = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.item_exit_features,
            parent,
            false
        )
        // missingId follows each lookup, so the thrown message names the first child that is
        // absent.
        var missingId = R.id.btn_feature
        val button = f_2.i(R.id.btn_feature, view) as AppCompatButton?
        if (button != null) {
            missingId = R.id.img_feature
            val image = f_2.i(R.id.img_feature, view) as ImageView?
            if (image != null) {
                missingId = R.id.tv_feature_desc
                val description = f_2.i(R.id.tv_feature_desc, view) as TextView?
                if (description != null) {
                    missingId = R.id.tv_feature_title
                    val title = f_2.i(R.id.tv_feature_title, view) as TextView?
                    if (title != null) {
                        // The layout's root must be a LinearLayout, or this cast fails.
                        val binding = d1_2(view as LinearLayout, button, image, description, title)
                        return FeatureViewHolder(this, binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        // position stays below items.size because the pager asks only for positions under
        // getItemCount.
        val item = items[position]
        // Each bind sets a new click listener built from the current item, so a recycled holder
        // acts on its new item.
        holder.binding.apply {
            (c as ImageView).setImageResource(item.iconRes)
            (e as TextView).text = item.title
            (d as TextView).text = item.description
            (b as AppCompatButton).setOnClickListener(ClickHandler(10, holder.adapter, item))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
