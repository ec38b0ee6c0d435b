/*
 * Card row for HiddenNotificationAdapter built on a NoPermissionBinding. Only the binding's button
 * takes clicks, not the whole card, and they go to a ClickHandler built with code 7, this holder
 * and the adapter.
 */
package app.ui.adapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.ClickHandler;

import app.permission.NoPermissionBinding;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {

    public final NoPermissionBinding binding;

    public ButtonViewHolder(HiddenNotificationAdapter adapter, NoPermissionBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;

        ((AppCompatButton) binding.button).setOnClickListener(new ClickHandler(7, this, adapter));

    }
}
