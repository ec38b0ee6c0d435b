/*
 * Makes bindings.NoPermissionBinding available under this package's name. The public constructor
 * passes the root and six views straight to the parent. inflate and bind call the parent's static
 * factories of the same name and wrap their result in this subclass.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/** bindings.NoPermissionBinding under the name this package's callers import. */
public class NoPermissionBinding extends bindings.NoPermissionBinding {
    public NoPermissionBinding(View root, ImageView appIcon, TextView appNameTv, TextView dateAndTime,
            TextView notificationMessage, AppCompatButton notificationRemove, TextView notificationTitle) {
        super(root, appIcon, appNameTv, dateAndTime, notificationMessage, notificationRemove, notificationTitle);
    }

    /**
     * Lets the static factories turn a parent binding into this subclass by handing it to the
     * parent's constructor.
     */
    private NoPermissionBinding(bindings.NoPermissionBinding binding) {
        super(binding);
    }

    public static NoPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NoPermissionBinding(bindings.NoPermissionBinding.inflate(inflater, parent, attachToParent));
    }

    public static NoPermissionBinding bind(View view) {
        return new NoPermissionBinding(bindings.NoPermissionBinding.bind(view));
    }
}
