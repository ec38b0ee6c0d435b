/*
 * Holder for a footer row that wraps an ActivityBinding. Its LinearLayout root is the item view,
 * and it sets no listeners.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.effects.ActivityBinding;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public final ActivityBinding binding;

    public FooterViewHolder(ActivityBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;

    }
}
