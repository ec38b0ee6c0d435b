/*
 * Row holder for AppListAdapter over an AdItemBinding, shaped like ActionViewHolder. It first
 * passes the binding's LinearLayout container to a helper, then sets the row click listener with
 * code 1 instead of 2.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.listitem.AdItemBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final AdItemBinding binding;

    public CardViewHolder(AppListAdapter adapter, AdItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;

        LinearLayout container = (LinearLayout) binding.container;
        com.bumptech.glide.c_2.O(container);
        itemView.setOnClickListener(new com.bytedance.sdk.openadsdk.activity.single.a_2(this, adapter, binding, 1));

    }
}
