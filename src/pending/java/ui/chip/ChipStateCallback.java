/*
 * Typeface-load callback with two modes chosen by kind. Kind 0 treats the target as a Chip and
 * reapplies its text once a typeface arrives. Any other kind treats the target as m_2: a failed
 * load, or a load that is not a fallback, sets its flag e and calls a on the listener taken from
 * f, if there is one.
 */
package ui.chip;

import android.graphics.Typeface;

import ui.chip.f_2;
import com.google.android.material.chip.Chip;

import ui.chips.l_2;
import ui.chips.m_2;

public final class ChipStateCallback extends u8.b_2 {
    /**
     * Fixed at construction; it decides how typefaceObject is cast in both callbacks.
     */
    public final int kind;
    public final Object typefaceObject;
    public ChipStateCallback(Object obj, int i) {
        kind=i;
        this.typefaceObject=obj;
    }

    @Override
    public final void m(int reason) {
        // For kind 0 a failed load does nothing.
        switch (kind) {
            case 0:
                break;
            default:
                ((m_2) this.typefaceObject).e = true;
                // The listener is called only when f.get() returns one.
                l_2 listener = (l_2) ((m_2) this.typefaceObject).f.get();
                if (listener != null) {
                    listener.a();
                }
                break;
        }
    }

    private void skipIndex(int i) {
    }

    @Override
    public final void n(Typeface typeface, boolean isFallback) {
        switch (kind) {
            case 0:
                f_2 chipDrawable = ((Chip) typefaceObject).e;
                // When L0 is set the drawable's N is used instead of the view text; setting the
                // text, then layout and invalidate, makes the chip measure and draw again.
                CharSequence text = (chipDrawable).L0 ? (chipDrawable).N : ((Chip) typefaceObject).getText();
                ((Chip) typefaceObject).setText(text);
                ((Chip) typefaceObject).requestLayout();
                ((Chip) typefaceObject).invalidate();
                break;
            default:
                // Fallback typefaces leave m_2 untouched.
                if (!isFallback) {
                    ((m_2) this.typefaceObject).e = true;
                    l_2 listener = (l_2) ((m_2) ((ChipStateCallback) this).typefaceObject).f.get();
                    if (listener != null) {
                        listener.a();
                    }
                }
                break;
        }
    }
}
