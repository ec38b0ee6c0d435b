/*
 * Holder that wraps an ActivityBinding, with its LinearLayout root as the item view. It sets no
 * listeners and matches FooterViewHolder in structure.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.effects.ActivityBinding;

public final class HeaderBindingViewHolder extends RecyclerView.ViewHolder {

    public final ActivityBinding binding;

    public HeaderBindingViewHolder(ActivityBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;

    }
}
