/*
 * Row holder for ToolsAdapter over a Bundle2 binding whose root is a LinearLayout. It keeps the
 * adapter, and clicks on the whole row go to a ClickHandler built with code 4.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.ClickHandler;

import app.common.Bundle2;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public final Bundle2 binding;
    public final ToolsAdapter adapter;

    public ListItemViewHolder(ToolsAdapter adapter, Bundle2 binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;

        ((LinearLayout) binding.root).setOnClickListener(new ClickHandler(4, this, adapter));

    }
}
