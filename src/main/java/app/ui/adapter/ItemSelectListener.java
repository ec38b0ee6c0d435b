/*
 * Click listener for AppRiskAdapter rows carrying an ItemEvent, shaped like ItemClickListener.
 * Kind 0 invokes the adapter's primaryListener, and any other kind invokes secondaryListener, each
 * with the same stored event.
 */
package app.ui.adapter;

import android.view.View;

import app.risk.ItemEvent;

public final class ItemSelectListener implements View.OnClickListener {

    public final AppRiskAdapter owner;
    public final ItemEvent item;
    public final int kind;

    public ItemSelectListener(AppRiskAdapter owner, ItemEvent item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ItemEvent item = this.item;
                owner.primaryListener.invoke(item);
                break;
            }
            default: {
                ItemEvent item = this.item;
                owner.secondaryListener.invoke(item);
            }
        }
    }
}
