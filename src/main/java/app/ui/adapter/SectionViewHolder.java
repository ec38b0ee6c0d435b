/*
 * Holder for AppRiskAdapter rows over a LoadingLayoutBinding, matching SectionHeaderViewHolder
 * field for field. It sets no listeners.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.ui.LoadingLayoutBinding;

public final class SectionViewHolder extends RecyclerView.ViewHolder {

    public final LoadingLayoutBinding binding;
    public final AppRiskAdapter adapter;

    public SectionViewHolder(AppRiskAdapter adapter, LoadingLayoutBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
