/*
 * Holds the agreement bottom sheet's five views as public final fields, set once in the
 * constructor so each reference stays fixed for the binding's life.
 */
package sheet;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout_agree_bottom_sheet, bound by hand in AgreeBottomSheet.onCreateView.
 */
public final class AgreeSheetBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnAgree;
    public final CheckBox checkAgree;
    public final TextView tvPp;
    public final TextView tvTl;

    /**
     * Only stores the views it is given; it does no lookup or null check of its own.
     */
    public AgreeSheetBinding(final ConstraintLayout rootView, final AppCompatButton btnAgree,
            final CheckBox checkAgree, final TextView tvPp, final TextView tvTl) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.checkAgree = checkAgree;
        this.tvPp = tvPp;
        this.tvTl = tvTl;
    }
}
