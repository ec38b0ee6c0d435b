package behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cache.CacheFileType;
import coordinator.LayoutBehavior;

/**
 * Positions are recorded after the child is laid out, so the helper's stored top and left always
 * reflect the latest layout pass.
 */
public abstract class ViewOffsetBehavior extends LayoutBehavior {
    public CacheFileType viewOffsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // First let lay the child out
        layoutChild(parent, child, layoutDirection);

        // The helper is created once and bound to the first child laid out; later calls reuse that
        // target even if another child is passed.
        if (viewOffsetHelper == null) {
            CacheFileType created = new CacheFileType(0);
            created.target = child;
            viewOffsetHelper = created;
        }
        // Remember the position the child was laid out at
        CacheFileType helper = viewOffsetHelper;
        View view = (View) helper.target;
        helper.layoutTop = view.getTop();
        helper.layoutLeft = view.getLeft();
        // Move the child back onto its laid-out position
        view.offsetTopAndBottom(0 - (view.getTop() - helper.layoutTop));
        view.offsetLeftAndRight(0 - (view.getLeft() - helper.layoutLeft));

        return true;
    }

    /**
     * Called when the view is about the be laid out. Override this if you want lay out
     * the view in a different way.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

}
