/*
 * Holds the views of the deep-scan layout, found once so callers reach them as fields. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order and
 * builds the binding only when all six are found. The no-permission card is an included layout, so
 * its root view is wrapped in its own NoPermissionBinding. Any missing view stops the lookup and
 * raises a NullPointerException naming that id's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;

import bindings.NoPermissionBinding;

/** Binding of activity_antivirus: the deep-scan screen with its scanning part and the no-permission card. */
public final class ActivityAntivirusBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The same object as the root, so main and getRoot always agree.
     */
    public final ConstraintLayout main;
    public final LinearLayout lyScanning;
    public final LinearLayout topRoundCard;
    public final ProgressBar virusProgressBar;
    public final AppCompatButton btnAction;
    public final LinearLayout nativeContainer2;
    public final NoPermissionBinding noPermissionLayout;

    private ActivityAntivirusBinding(ConstraintLayout rootView, LinearLayout lyScanning, LinearLayout topRoundCard, ProgressBar virusProgressBar, AppCompatButton btnAction, LinearLayout nativeContainer2, NoPermissionBinding noPermissionLayout) {
        this.rootView = rootView;
        this.main = rootView;
        this.lyScanning = lyScanning;
        this.topRoundCard = topRoundCard;
        this.virusProgressBar = virusProgressBar;
        this.btnAction = btnAction;
        this.nativeContainer2 = nativeContainer2;
        this.noPermissionLayout = noPermissionLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAntivirusBinding inflate(LayoutInflater inflater) {
        // With no parent the view is inflated detached, with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityAntivirusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind needs; attaching
        // through the inflater would return the parent instead, so the view is added by hand.
        View root = inflater.inflate(R.layout.activity_antivirus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAntivirusBinding bind(View view) {
        // Holds the id being looked up, so the exception after the labeled block can name the one
        // that was missing.
        int id;
        missing: {
            id = R.id.ly_scanning;
            LinearLayout lyScanning = ViewBindings.findChildViewById(view, id);
            if (lyScanning == null) {
                break missing;
            }
            id = R.id.top_round_card;
            LinearLayout topRoundCard = ViewBindings.findChildViewById(view, id);
            if (topRoundCard == null) {
                break missing;
            }
            id = R.id.virus_progress_bar;
            ProgressBar virusProgressBar = ViewBindings.findChildViewById(view, id);
            if (virusProgressBar == null) {
                break missing;
            }
            id = R.id.btn_action;
            AppCompatButton btnAction = ViewBindings.findChildViewById(view, id);
            if (btnAction == null) {
                break missing;
            }
            id = R.id.native_container_2;
            LinearLayout nativeContainer2 = ViewBindings.findChildViewById(view, id);
            if (nativeContainer2 == null) {
                break missing;
            }
            id = R.id.no_permission_layout;
            View noPermissionLayoutView = ViewBindings.findChildViewById(view, id);
            if (noPermissionLayoutView == null) {
                break missing;
            }
            NoPermissionBinding noPermissionLayout = NoPermissionBinding.bind(noPermissionLayoutView);
            // The root must be a ConstraintLayout; any other root type fails this cast.
            return new ActivityAntivirusBinding((ConstraintLayout) view, lyScanning, topRoundCard, virusProgressBar, btnAction, nativeContainer2, noPermissionLayout);
        }
        // For example, a layout without btn_action reaches here with id still set to that button's
        // id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
