/*
 * Holds the views of the pattern-lock layout: the three stage labels, the PatternLockView, the
 * wrong-pattern and first-time rows, and the included top bar. Both inflate overloads end in bind,
 * which looks up fifteen child views in a fixed order and builds the binding only after all are
 * found. The first missing id stops the lookup and is named in a NullPointerException. The
 * constructor is public, so code can also assemble one from views it already holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.itsxtt.patternlock.PatternLockView;
import com.torteren.antivirus.clean.aztac.R;

import app.work.TopBarBinding;

/** Binding of fragment_pattern: the setup stages, the pattern view and the wrong-pattern row. */
public final class FragmentPatternBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView imgResetPattern;
    public final ImageView imgSecurityLock;
    public final View line1;
    public final View line2;
    public final LinearLayout lyFirstTimePattern;
    public final LinearLayout lyWrongPattern;
    public final LinearLayout nativeContainer;
    public final NestedScrollView nestedScrollView;
    /**
     * The pattern widget from the patternlock library; bind checks only that it exists, not its
     * settings.
     */
    public final PatternLockView patternLockView;
    public final TextView stageOneRb;
    public final TextView stageThreeRb;
    public final TextView stageTwoRb;
    /**
     * A binding of the included top bar, not the bar's view itself.
     */
    public final TopBarBinding topBar;
    public final TextView txtDraw;
    public final TextView txtForgetPattern;

    /**
     * Callers using this constructor directly get none of bind's null checks.
     */
    public FragmentPatternBinding(ConstraintLayout rootView, ImageView imgResetPattern, ImageView imgSecurityLock, View line1, View line2, LinearLayout lyFirstTimePattern, LinearLayout lyWrongPattern, LinearLayout nativeContainer, NestedScrollView nestedScrollView, PatternLockView patternLockView, TextView stageOneRb, TextView stageThreeRb, TextView stageTwoRb, TopBarBinding topBar, TextView txtDraw, TextView txtForgetPattern) {
        this.rootView = rootView;
        this.imgResetPattern = imgResetPattern;
        this.imgSecurityLock = imgSecurityLock;
        this.line1 = line1;
        this.line2 = line2;
        this.lyFirstTimePattern = lyFirstTimePattern;
        this.lyWrongPattern = lyWrongPattern;
        this.nativeContainer = nativeContainer;
        this.nestedScrollView = nestedScrollView;
        this.patternLockView = patternLockView;
        this.stageOneRb = stageOneRb;
        this.stageThreeRb = stageThreeRb;
        this.stageTwoRb = stageTwoRb;
        this.topBar = topBar;
        this.txtDraw = txtDraw;
        this.txtForgetPattern = txtForgetPattern;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPatternBinding inflate(LayoutInflater inflater) {
        // Passing a null parent inflates a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentPatternBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the layout's own root for bind; the parent, when
        // given, still supplies layout params, and the view is attached by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_pattern, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPatternBinding bind(View view) {
        // Updated before each lookup, so after the labeled block it holds the id that failed.
        int id;
        // Each failed lookup breaks out of this block to the throw below; only a complete set
        // reaches the constructor call.
        missing: {
            id = R.id.img_reset_pattern;
            ImageView imgResetPattern = ViewBindings.findChildViewById(view, id);
            if (imgResetPattern == null) {
                break missing;
            }
            id = R.id.img_security_lock;
            ImageView imgSecurityLock = ViewBindings.findChildViewById(view, id);
            if (imgSecurityLock == null) {
                break missing;
            }
            id = R.id.line_1;
            View line1 = ViewBindings.findChildViewById(view, id);
            if (line1 == null) {
                break missing;
            }
            id = R.id.line_2;
            View line2 = ViewBindings.findChildViewById(view, id);
            if (line2 == null) {
                break missing;
            }
            id = R.id.ly_first_time_pattern;
            LinearLayout lyFirstTimePattern = ViewBindings.findChildViewById(view, id);
            if (lyFirstTimePattern == null) {
                break missing;
            }
            id = R.id.ly_wrong_pattern;
            LinearLayout lyWrongPattern = ViewBindings.findChildViewById(view, id);
            if (lyWrongPattern == null) {
                break missing;
            }
            id = R.id.native_container;
            LinearLayout nativeContainer = ViewBindings.findChildViewById(view, id);
            if (nativeContainer == null) {
                break missing;
            }
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
            if (nestedScrollView == null) {
                break missing;
            }
            id = R.id.patternLockView;
            PatternLockView patternLockView = ViewBindings.findChildViewById(view, id);
            if (patternLockView == null) {
                break missing;
            }
            id = R.id.stageOneRb;
            TextView stageOneRb = ViewBindings.findChildViewById(view, id);
            if (stageOneRb == null) {
                break missing;
            }
            id = R.id.stageThreeRb;
            TextView stageThreeRb = ViewBindings.findChildViewById(view, id);
            if (stageThreeRb == null) {
                break missing;
            }
            // Looked up after stageThreeRb, matching the constructor's argument order rather than
            // the stage numbers.
            id = R.id.stageTwoRb;
            TextView stageTwoRb = ViewBindings.findChildViewById(view, id);
            if (stageTwoRb == null) {
                break missing;
            }
            id = R.id.top_bar;
            View topBarView = ViewBindings.findChildViewById(view, id);
            if (topBarView == null) {
                break missing;
            }
            // The top bar's root is bound through its own binding as soon as it is found, before
            // the last two texts are looked up.
            TopBarBinding topBar = TopBarBinding.bind(topBarView);
            id = R.id.txt_draw;
            TextView txtDraw = ViewBindings.findChildViewById(view, id);
            if (txtDraw == null) {
                break missing;
            }
            id = R.id.txt_forget_pattern;
            TextView txtForgetPattern = ViewBindings.findChildViewById(view, id);
            if (txtForgetPattern == null) {
                break missing;
            }
            // Argument order must match the constructor, where three TextViews and several
            // LinearLayouts sit side by side and a swap would still compile.
            return new FragmentPatternBinding((ConstraintLayout) view, imgResetPattern, imgSecurityLock, line1, line2, lyFirstTimePattern, lyWrongPattern, nativeContainer, nestedScrollView, patternLockView, stageOneRb, stageThreeRb, stageTwoRb, topBar, txtDraw, txtForgetPattern);
        }
        // For example, a layout missing both line_2 and txt_draw fails on line_2, since lookups
        // stop at the first miss.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
