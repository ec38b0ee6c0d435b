/*
 * Holder for NotificationAppsAdapter rows over a d1_2 binding. Only the binding's SwitchCompat
 * takes clicks, and they go to a ClickHandler built with code 6, this holder and the adapter, so
 * tapping elsewhere on the row does nothing here.
 */
package app.ui.adapter;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.d1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.ClickHandler;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {

    public final NotificationAppsAdapter adapter;
    public final d1_2 binding;

    public SwitchViewHolder(NotificationAppsAdapter adapter, d1_2 binding) {
        super((ConstraintLayout) binding.a);
        this.adapter = adapter;
        this.binding = binding;

        ((SwitchCompat) binding.d).setOnClickListener(new ClickHandler(6, this, adapter));

    }
}
