/*
 * Holder that only keeps a CleanAnimBinding and passes the binding's root to RecyclerView as the
 * item view.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.scan.ui.CleanAnimBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final CleanAnimBinding binding;

    public HeaderViewHolder(CleanAnimBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
