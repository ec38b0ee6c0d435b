package directory

import androidx.recyclerview.widget.RecyclerView
import bindings.TwoViewBinding

/** One album row of the device pickers: name and thumbnail. */
class DirectoryViewHolder(val binding: TwoViewBinding) : RecyclerView.ViewHolder(binding.root)
