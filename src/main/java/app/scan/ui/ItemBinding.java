/*
 * Holds view references for two item layouts that share one set of field names. The first
 * constructor takes a button, an edit field, an image and text views. The second takes a
 * CircularProgressView, ConstraintLayouts, LinearLayouts and a NoPermissionBinding. Any field
 * whose type differs between the two constructors is declared as View or Object, so callers cast
 * it to the type their constructor used.
 */
package app.scan.ui;

import app.work.TopBarBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.components.CircularProgressView;

import bindings.NoPermissionBinding;

public final class ItemBinding {
    public final View actionView;
    public final TextView textFolderName;
    public final View inputView;
    public final View iconView;
    public final LinearLayout layoutLeft;
    public final ConstraintLayout contentLayout;
    public final LinearLayout layoutRight;
    public final TextView tvSize;
    public final TextView tvCount;
    public final View firstSpace;
    public final View middleSpace;
    public final View bottomSpace;
    public final TopBarBinding includedView;
    /**
     * Typed Object because it is a TextView from the first constructor and a NoPermissionBinding
     * from the second.
     */
    public final Object statusView;
    // security question picker: the questions list, the arrow icon and the answer row
    public View lyQuestionsList;
    public Object mediaView;
    public View lyAnswer;

    /**
     * Each argument is stored by name. firstSpace, middleSpace and bottomSpace are TextViews here
     * but LinearLayouts in the second constructor, which is why those fields are typed View.
     */
    public ItemBinding(ConstraintLayout rootView, AppCompatButton actionView, TextView textFolderName,
            EditText inputView, ImageView iconView, LinearLayout layoutLeft, ConstraintLayout contentLayout,
            LinearLayout layoutRight, TextView tvSize, TextView tvCount, TextView firstSpace,
            TextView middleSpace, TextView bottomSpace, TopBarBinding includedView, TextView statusView) {
        this.actionView = actionView;
        this.textFolderName = textFolderName;
        this.inputView = inputView;
        this.iconView = iconView;
        this.layoutLeft = layoutLeft;
        this.contentLayout = contentLayout;
        this.layoutRight = layoutRight;
        this.tvSize = tvSize;
        this.tvCount = tvCount;
        this.firstSpace = firstSpace;
        this.middleSpace = middleSpace;
        this.bottomSpace = bottomSpace;
        this.includedView = includedView;
        this.statusView = statusView;
    }

    /**
     * This constructor matches the first by field name only. Here actionView and inputView hold
     * ConstraintLayouts and iconView holds a CircularProgressView. Code that casts actionView to
     * AppCompatButton for the first layout fails with a ClassCastException on a binding built
     * here.
     */
    public ItemBinding(ConstraintLayout contentLayout, CircularProgressView iconView, ConstraintLayout actionView,
            LinearLayout layoutLeft, LinearLayout layoutRight, LinearLayout firstSpace, LinearLayout middleSpace,
            ConstraintLayout inputView, LinearLayout bottomSpace, NoPermissionBinding statusView,
            TopBarBinding includedView, TextView textFolderName, TextView tvSize, TextView tvCount) {
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.actionView = actionView;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.firstSpace = firstSpace;
        this.middleSpace = middleSpace;
        this.inputView = inputView;
        this.bottomSpace = bottomSpace;
        this.statusView = statusView;
        this.includedView = includedView;
        this.textFolderName = textFolderName;
        this.tvSize = tvSize;
        this.tvCount = tvCount;
    }
}
