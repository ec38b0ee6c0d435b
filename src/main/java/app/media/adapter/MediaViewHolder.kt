package app.media.adapter

import android.view.View
import androidx.lifecycle.d1_2
import androidx.recyclerview.widget.RecyclerView

/** One file of a duplicate set: a = root, b = play icon, c = image, d = check icon, e = size text. */
class MediaViewHolder(
    val adapter: MediaSelectionAdapter,
    val binding: d1_2
) : RecyclerView.ViewHolder(binding.a as View)
