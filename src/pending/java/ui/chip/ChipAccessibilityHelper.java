/*
 * Accessibility helper for a Chip that reports virtual view 0 for the chip body and virtual view 1
 * for its close icon. l lists which ids exist, o fills each node's description, bounds and role,
 * and p records whether id 1 is pressed and refreshes the drawable's state.
 */
package ui.chip;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import ui.chip.f_2;
import com.google.android.material.chip.Chip;
import com.torteren.antivirus.clean.aztac.R;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends y0.d_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void p(int i, boolean z) {
        Chip chip = this.chip;
        // Only id 1 changes chip.n; any id still leads to the drawable state being rebuilt from
        // the current n.
        if (i == 1) {
            chip.n = z;
        }
        f_2 chipDrawable = chip.e;
        // With n set the drawable gets the pressed and enabled states, otherwise f_2.O0; the view
        // refreshes only when U is present and S returns true.
        int[] drawableState = this.chip.n
                ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}
                : f_2.O0;
        if (chipDrawable.U != null && chipDrawable.S(drawableState)) {
            this.chip.refreshDrawableState();
        }
    }

    @Override
    public final void o(int i, t0.d_2 infoCompat) {
        CharSequence contentDescription = "";
        AccessibilityNodeInfo node = infoCompat.a;
        if (i == 1) {
            CharSequence closeIconDescription = this.chip.getCloseIconContentDescription();
            // An explicit close-icon description wins; otherwise one is built from the chip text.
            if (closeIconDescription != null) {
                node.setContentDescription(closeIconDescription);
            } else {
                CharSequence str = this.chip.getText();
                Context context = this.chip.getContext();
                // Empty or null chip text is replaced by an empty string before formatting, and
                // trim strips surrounding whitespace from the result.
                if (!TextUtils.isEmpty(str)) {
                    contentDescription = str;
                }
                node.setContentDescription(context.getString(R.string.mtrl_chip_close_icon_content_description, contentDescription).trim());
            }
            node.setBoundsInParent(Chip.a(this.chip));
            infoCompat.b(t0.b_2.e);
            node.setEnabled(this.chip.isEnabled());
            // Reporting the Button class name makes the node read as a button.
            infoCompat.i(Button.class.getName());
            return;
        }
        // Any id other than 1 gets an empty description and the Chip.x bounds.
        node.setContentDescription("");
        node.setBoundsInParent(Chip.x);
    }

    @Override
    public final void l(ArrayList virtualViews) {
        // Id 0 is always listed; id 1 only when c() holds, the drawable exists, its T flag is set
        // and h is non-null.
        virtualViews.add(Integer.valueOf(0));
        Rect bounds = Chip.x;
        if (this.chip.c() && this.chip.e != null && this.chip.e.T && this.chip.h != null) {
            virtualViews.add(Integer.valueOf(1));
        }
    }
}
