/*
 * Builds the no_media_layout binding either by inflating the layout or by wrapping a view that is
 * already inflated. Both paths end in bind, which looks up the icon and label by id. It passes
 * them, with the root cast to ConstraintLayout, to the ActivityBinding constructor together with
 * KIND.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.fragment.effects.ActivityBinding;

import com.torteren.antivirus.clean.aztac.R;

/** Binding of no_media_layout: the icon and label shown when a picker or vault list is empty. */
public final class NoMediaBinding extends ActivityBinding {
    public static final int KIND = 1;

    private NoMediaBinding(ConstraintLayout layout, ImageView icon, TextView label) {
        super(layout, icon, label, KIND);
    }

    public static NoMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards makes inflate return the layout's own root,
        // which bind needs as its ConstraintLayout.
        View root = inflater.inflate(R.layout.no_media_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoMediaBinding bind(View view) {
        int id = R.id.img_no_media;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.tv_no_media;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                return new NoMediaBinding((ConstraintLayout) view, icon, label);
            }
        }
        // id holds the lookup that failed, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
