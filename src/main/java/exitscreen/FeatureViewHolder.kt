package exitscreen

import android.view.View
import androidx.lifecycle.d1_2
import androidx.recyclerview.widget.RecyclerView

/** An exit-sheet feature page: root in a, button b, image c, description d, title e. */
class FeatureViewHolder(@JvmField val adapter: ExitFeatureAdapter, @JvmField val binding: d1_2) :
    RecyclerView.ViewHolder(binding.a as View)
