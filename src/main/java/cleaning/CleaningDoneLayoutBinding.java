/*
 * Inflates or binds the cleaning_done_layout view tree and passes its root ConstraintLayout,
 * Lottie animation and heading text to ActivityBinding. inflate builds the tree and then calls
 * bind. bind looks up each required child by id and throws NullPointerException when one is
 * missing.
 */
package cleaning;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.fragment.effects.ActivityBinding;

import com.torteren.antivirus.clean.aztac.R;

/** Binding of cleaning_done_layout: the done animation and heading shown after a clean. */
public final class CleaningDoneLayoutBinding extends ActivityBinding {
    public static final int KIND = 2;

    private CleaningDoneLayoutBinding(ConstraintLayout layout, LottieAnimationView icon, TextView label) {
        super(layout, icon, label, KIND);
    }

    public static CleaningDoneLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind needs. Attaching
        // to the parent is done afterwards, only if asked.
        View root = inflater.inflate(R.layout.cleaning_done_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CleaningDoneLayoutBinding bind(View view) {
        // id always holds the id last looked up, so the exception names the first child that is
        // missing.
        int id = R.id.done_anim;
        LottieAnimationView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.tv_done_heading;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                return new CleaningDoneLayoutBinding((ConstraintLayout) view, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
