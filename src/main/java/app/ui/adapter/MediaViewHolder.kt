package app.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemView
import com.bumptech.glide.RequestManager

/**
 * Holds a media row's view binding and the Glide request manager that the media adapter uses to
 * load its thumbnail.
 */
class MediaViewHolder(
    val binding: ItemView,
    val requestManager: RequestManager
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
