/*
 * Gives a Chip's view the outline of its chip drawable, so the system's shadow and clipping follow
 * the drawable's shape.
 */
package ui.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // getChipDrawable is read twice, once for the check and once for the call.
        if (this.chip.getChipDrawable() != null) {
            this.chip.getChipDrawable().getOutline(outline);
            return;
        }
        // With no drawable, the outline is made fully transparent.
        outline.setAlpha(0.0f);
    }
}
