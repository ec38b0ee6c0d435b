/*
 * Reports selection changes and decides whether selecting is allowed, given the current selection.
 */
package selection;

import java.util.ArrayList;

public interface ItemSelectionListener {
    void onSelectionChanged(ArrayList selectedItemsPositions);
    boolean canSelect(ArrayList currentSelection);
}
