/*
 * Holder for ToolsAdapter rows over a d1_2 binding, with a ConstraintLayout item view. It keeps
 * the adapter and the binding and attaches no listeners.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.d1_2;
import androidx.recyclerview.widget.RecyclerView;

public final class LifecycleViewHolder extends RecyclerView.ViewHolder {

    public final d1_2 binding;
    public final ToolsAdapter adapter;

    public LifecycleViewHolder(ToolsAdapter adapter, d1_2 binding) {
        super((ConstraintLayout) binding.a);
        this.adapter = adapter;
        this.binding = binding;


    }
}
