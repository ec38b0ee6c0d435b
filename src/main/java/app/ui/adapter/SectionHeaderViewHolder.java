/*
 * Holder for AppRiskAdapter rows over a LoadingLayoutBinding with a ConstraintLayout root. It only
 * keeps the adapter and the binding and sets no listeners.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.ui.LoadingLayoutBinding;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public final LoadingLayoutBinding binding;
    public final AppRiskAdapter adapter;

    public SectionHeaderViewHolder(AppRiskAdapter adapter, LoadingLayoutBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
