/*
 * Wraps an ActivityBinding as a RecyclerView item; its root must be a LinearLayout, or the
 * constructor's cast throws.
 */
package app.mileza;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.effects.ActivityBinding;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final ActivityBinding binding;

    public LinearViewHolder(ActivityBinding activityBinding) {
        super((LinearLayout) activityBinding.root);
        this.binding = activityBinding;
    }
}
