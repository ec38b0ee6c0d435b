/*
 * Row holder for AppListAdapter that wraps an AdItemBinding. It uses the binding's
 * ConstraintLayout root as the item view and gives the whole row one click listener built from
 * this holder, the adapter, the binding and the code 2.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.listitem.AdItemBinding;

public final class ActionViewHolder extends RecyclerView.ViewHolder {

    public final AdItemBinding binding;

    public ActionViewHolder(AppListAdapter adapter, AdItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;

        itemView.setOnClickListener(new com.bytedance.sdk.openadsdk.activity.single.a_2(this, adapter, binding, 2));

    }
}
