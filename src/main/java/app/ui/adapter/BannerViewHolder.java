/*
 * Row holder for ToolsAdapter over a Bundle2 binding. Its ConstraintLayout root is both the item
 * view and the click target, and clicks go to a ClickHandler built with code 5.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.ClickHandler;

import app.common.Bundle2;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public final Bundle2 binding;

    public BannerViewHolder(ToolsAdapter adapter, Bundle2 binding) {
        // The cast throws ClassCastException at construction if the binding's root is not a
        // ConstraintLayout.
        super((ConstraintLayout) binding.root);
        this.binding = binding;

        ((ConstraintLayout) binding.root).setOnClickListener(new ClickHandler(5, this, adapter));

    }
}
