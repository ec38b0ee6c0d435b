package options;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The forgot-password dialog's two choices, each an icon and a label. */
public final class Bundle2 implements ViewBinding {
    public final View root;
    public final View firstOptionIcon;
    public final View firstOptionText;
    public final View secondOptionIcon;
    public final View secondOptionText;

    public Bundle2(View root, View firstOptionIcon, View firstOptionText, View secondOptionIcon, View secondOptionText) {
        this.root = root;
        this.firstOptionIcon = firstOptionIcon;
        this.firstOptionText = firstOptionText;
        this.secondOptionIcon = secondOptionIcon;
        this.secondOptionText = secondOptionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
