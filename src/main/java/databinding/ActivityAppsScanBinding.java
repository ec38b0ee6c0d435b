/*
 * Holds the app-scan layout's views: a scanning card and a no-permission card, both included
 * layouts that bind wraps in their own bindings. inflate ends in bind, which finds the two
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;

import bindings.NoPermissionBinding;

/** Binding of activity_apps_scan: the scanning card and the no-permission card. */
public final class ActivityAppsScanBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * footerLayout is the root itself, not a separate child.
     */
    public final ConstraintLayout footerLayout;
    public final LayoutAppsScanningBinding lyScanning;
    public final NoPermissionBinding noPermissionLayout;

    private ActivityAppsScanBinding(ConstraintLayout rootView, LayoutAppsScanningBinding lyScanning, NoPermissionBinding noPermissionLayout) {
        this.rootView = rootView;
        this.footerLayout = rootView;
        this.lyScanning = lyScanning;
        this.noPermissionLayout = noPermissionLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAppsScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppsScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is left to addView so that bind receives the layout's root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_apps_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAppsScanBinding bind(View view) {
        // Holds the last id tried so the error can name it.
        int id;
        missing: {
            // Looked up first, so when both cards are absent the error names ly_scanning.
            id = R.id.ly_scanning;
            View lyScanningView = ViewBindings.findChildViewById(view, id);
            if (lyScanningView == null) {
                break missing;
            }
            LayoutAppsScanningBinding lyScanning = LayoutAppsScanningBinding.bind(lyScanningView);
            id = R.id.no_permission_layout;
            View noPermissionLayoutView = ViewBindings.findChildViewById(view, id);
            if (noPermissionLayoutView == null) {
                break missing;
            }
            NoPermissionBinding noPermissionLayout = NoPermissionBinding.bind(noPermissionLayoutView);
            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivityAppsScanBinding((ConstraintLayout) view, lyScanning, noPermissionLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
