package app.sheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom-sheet dialog that exposes its sheet, the sheet's behaviour and the callback that keeps
 * the sheet clear of the status bar (replaced whenever new insets arrive).
 */
public class SheetDialog extends BottomSheetDialog {
    public final BottomSheetBehavior<FrameLayout> behavior;
    public EdgeCallback edgeCallback;

    public SheetDialog(Context context) {
        super(context);
        behavior = getBehavior();
    }

    /** The sheet is only in the window once content is set, so it is looked up when asked for. */
    public View getSheetView() {
        return findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }
}
