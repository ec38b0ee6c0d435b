/*
 * Groups the four text views that show when each scan last ran, passed in already found by the
 * caller; no lookup or null check happens here.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The scan-times part of the Home and Tools pages: how long ago each scan last ran. */
public final class FragmentContentBinding implements ViewBinding {
    public final View root;
    public final TextView virusScanText;
    public final TextView deepScanText;
    public final TextView appsScanText;
    public final TextView filesScanText;

    public FragmentContentBinding(View root, TextView virusScanText, TextView deepScanText, TextView appsScanText,
            TextView filesScanText) {
        this.root = root;
        this.virusScanText = virusScanText;
        this.deepScanText = deepScanText;
        this.appsScanText = appsScanText;
        this.filesScanText = filesScanText;
    }

    /**
     * Returns the root as given; it may be any View type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
