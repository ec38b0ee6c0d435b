/*
 * Click listener for AppRiskAdapter rows that hands one ItemRequest to one of the adapter's two
 * listeners. The choice is fixed at construction through kind, so one listener class serves both
 * targets on a row.
 */
package app.ui.adapter;

import android.view.View;

import app.risk.ItemRequest;

public final class ItemClickListener implements View.OnClickListener {

    public final AppRiskAdapter owner;
    public final ItemRequest item;
    public final int kind;

    public ItemClickListener(AppRiskAdapter owner, ItemRequest item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 goes to primaryListener. Every other value goes to secondaryListener: for
        // example, kind 1 and kind 5 both end up there.
        switch (kind) {
            case 0: {
                ItemRequest item = this.item;
                owner.primaryListener.invoke(item);
                break;
            }
            default: {
                ItemRequest item = this.item;
                owner.secondaryListener.invoke(item);
            }
        }
    }
}
