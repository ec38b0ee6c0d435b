/*
 * Keeps a ChipGroup's checked-state tracking in step with the chips added to it or removed from
 * it. Only direct Chip children of this group are handled; every event, handled or not, is then
 * passed to previousListener when one is set.
 */
package ui.chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener previousListener;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (parent == this.chipGroup && (child instanceof Chip)) {
            // The group's map is keyed by id, so a chip with NO_ID gets a generated id before it
            // is registered.
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            // Register the chip with the group's checked-state tracking
            i8.a_2 group = this.chipGroup.h;
            Chip chip = (Chip) child;
            ((HashMap) group.c).put(chip.getId(), chip);
            // A chip that is already checked when added is recorded at once through a.
            if (chip.isChecked()) {
                group.a(chip);
            }
            chip.setInternalOnCheckedChangeListener(new hb.c_2(group, 13));
        }
        if (this.previousListener != null) {
            this.previousListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (parent == this.chipGroup && (child instanceof Chip)) {
            i8.a_2 group = this.chipGroup.h;
            Chip chip = (Chip) child;
            // Removal undoes the registration: the internal listener is cleared and the id is
            // dropped from both map c and set d.
            chip.setInternalOnCheckedChangeListener(null);
            ((HashMap) group.c).remove(Integer.valueOf(chip.getId()));
            ((HashSet) group.d).remove(chip.getId());
        }
        // Forwarding happens for all children, Chip or not.
        if (this.previousListener != null) {
            this.previousListener.onChildViewRemoved(parent, child);
        }
    }
}
