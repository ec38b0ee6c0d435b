/*
 * Shows media files as rows with a thumbnail, name, duration and a selection checkbox. The
 * selection lives in SelectedMediaStore: onBindViewHolder reads it to draw each row's checked
 * state, MediaCheckListener writes it on taps, and updateSelection replaces it wholesale before
 * redrawing all rows. suppressNextCheck is shared with MediaCheckListener and lets one change
 * without a press through. Rows are bound by hand from item_media_vault into LoadingLayoutBinding.
 */
package app.mileza

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.billing.SelectedMediaStore
import app.tasks.ClickHandler
import app.misc.SelectionListener
import app.scan.ui.LoadingLayoutBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class MileZaAdapter(
    val activity: Activity,
    val mData: ArrayList<MediaInfoModel>,
    val selectionListener: SelectionListener?
) : RecyclerView.Adapter<RelativeViewHolder>() {

    /**
     * Set true to let the next onCheckedChanged act without a press; MediaCheckListener clears it
     * after one use.
     */
    var suppressNextCheck = false

    /** [suppressNextCheck] under the name the row click sets it by. */
    var selectionStarted: Boolean
        get() = suppressNextCheck
        set(value) { suppressNextCheck = value }

    // The name the grids read for the shown list.
    val mediaItems: ArrayList<MediaInfoModel> get() = mData
    val items: ArrayList<MediaInfoModel> get() = mData

    /**
     * Clears the whole selection, then selects every item in mData when all is true. The listener
     * and rows are refreshed on Main afterward.
     */
    suspend fun updateSelection(all: Boolean) {
        withContext(Dispatchers.Default) {
            SelectedMediaStore.clear()
            // Right after the clear, containsAll fails for any non-empty mData, so all=true always
            // leaves mData selected.
            if (all&& !SelectedMediaStore.selectedMedia.containsAll(mData)) {
                SelectedMediaStore.selectedMedia.addAll(mData)
            }
        }
        // The view refresh and listener callback run on Main because RecyclerView updates must
        // happen on the UI thread.
        withContext(Dispatchers.Main) {
            if (!all) {
                    val size = SelectedMediaStore.selectedMedia.size
            }
            selectionListener?.onSelectionChanged()
            notifyDataSetChanged()

        }
    }

    override fun getItemCount() = mData.size
    override fun onBindViewHolder(holder: RelativeViewHolder, position: Int) {

        val item = mData[position]

        val file = File(item.path)

        val binding = holder.binding
        // Glide loads the thumbnail from the file path and center-crops it to fill the image view.
        val poster = Glide.with(activity).asDrawable().load(file).centerCrop()
        val tvTime= binding.duration
        val checkBox = binding.checkItem

        poster.into(binding.imageView)
        // Every type other than "Photo" gets a duration label.
        if (item.type != "Photo"){

            tvTime.visibility = View.VISIBLE
            // Duration is in milliseconds. 3725000 gives 3725 s, so hours is 1, minutes is 62 % 60
            // = 2 and seconds is 5, shown as "1h:2m:5s"; 45000 shows just "45s".
            val totalSecs = item.duration / 1000
            val seconds = totalSecs % 60
            val minutes = (totalSecs / 60) % 60
            val hours = totalSecs / 3600
            val time = buildString {
                if (hours > 0) append("${hours}h:")
                // Minutes appear whenever hours do, even when zero, so 3605000 shows "1h:0m:5s".
                if (minutes > 0 || hours > 0) append("${minutes}m:")
                append("${seconds}s")
                }
            tvTime.text = time

        }else{

            tvTime.visibility = View.GONE

        }

        binding.tvName.text = item.fileName

        // isChecked is set before the new listener is attached, so the row's previous listener
        // sees this change and acts on it only if suppressNextCheck is set.
        checkBox.isChecked = SelectedMediaStore.selectedMedia.contains(item)

        binding.overLayIcon.setBackground(if(checkBox.isChecked) ContextCompat.getDrawable(activity, R.drawable.blue_stroke)
        else ContextCompat.getDrawable(activity, android.R.color.transparent))
        checkBox.setBackground(  if(checkBox.isChecked) ContextCompat.getDrawable(activity, R.drawable.ic_checkbox_filled_blue)
        else ContextCompat.getDrawable(activity, R.drawable.ic_checkbox_stroke_white))

        // A fresh listener per bind ties the checkbox to this position's item rather than to the
        // recycled row's old one.
        checkBox.setOnCheckedChangeListener(MediaCheckListener(binding,this,item))
        binding.rootLayout.setOnClickListener(ClickHandler(12, this, binding))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelativeViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_media_vault,parent,false)

        // Each required child is looked up by id, and a missing one throws with the resource name.
        val checkItem = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.checkItem) ?: throw NullPointerException("Missing required view with ID: "+ view.resources.getResourceName(R.id.checkItem))
        val duration = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.duration) ?: throw NullPointerException("Missing required view with ID: "+ view.resources.getResourceName(R.id.duration))
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageView) ?: throw NullPointerException("Missing required view with ID: "+ view.resources.getResourceName(R.id.imageView))
        val overLayIcon = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.overLayIcon) ?: throw NullPointerException("Missing required view with ID: "+ view.resources.getResourceName(R.id.overLayIcon))
        val tvName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvName) ?: throw NullPointerException("Missing required view with ID: "+ view.resources.getResourceName(R.id.tvName))

        // The layout root must be a RelativeLayout, or the cast throws.
        val binding = LoadingLayoutBinding(
            view as RelativeLayout,
            checkItem,
            duration,
            imageView,
            overLayIcon,
            tvName)

        return RelativeViewHolder(binding)

    }

}
