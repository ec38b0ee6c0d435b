package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The device photos/videos screen's "don't show again" row: its layout and check box. */
public final class DeviceMediaBinding implements ViewBinding {
    public final View root;
    public final CheckBoxLayout checkBoxLayout;

    public DeviceMediaBinding(View root, CheckBoxLayout checkBoxLayout) {
        this.root = root;
        this.checkBoxLayout = checkBoxLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** A row holding one check box. */
    public static final class CheckBoxLayout {
        public final View root;
        public final View checkBox;

        public CheckBoxLayout(View root, View checkBox) {
            this.root = root;
            this.checkBox = checkBox;
        }
    }
}
