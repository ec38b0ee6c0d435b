/*
 * Passes a chip's check changes first to its group's checked-state tracking, then to the chip's
 * own listener.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.j != null) {
            i8.a_2 group = (i8.a_2) ((hb.c_2) chip.j).b;
            // Checking calls a, unchecking calls e with group.b; d runs only when that call
            // returns true.
            if (isChecked ? group.a(chip) : group.e(chip, group.b)) {
                group.d();
            }
        }
        // The chip's own listener i is called last, whether or not the chip is in a group.
        if (chip.i != null) {
            chip.i.onCheckedChanged(buttonView, isChecked);
        }
    }
}
