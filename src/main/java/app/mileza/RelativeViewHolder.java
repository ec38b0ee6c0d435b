/*
 * Wraps a LoadingLayoutBinding as a RecyclerView item; the binding's root must be a
 * RelativeLayout, or the constructor's cast throws.
 */
package app.mileza;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.scan.ui.LoadingLayoutBinding;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final LoadingLayoutBinding binding;

    public RelativeViewHolder(LoadingLayoutBinding loadingLayoutBinding) {
        super((RelativeLayout) loadingLayoutBinding.root);
        this.binding = loadingLayoutBinding;
    }
}
