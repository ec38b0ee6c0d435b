package app.scan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.antivirus.clean.aztac.R;

/**
 * Binding of deleting_layout: the animation and message shown while files or apps are deleted.
 * The screen holders of this package name it ContentBinding or ClickListener; ui. and
 * databinding.DeletingLayoutBinding are the same binding under the names their callers import.
 */
public class ContentBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LottieAnimationView cleanAnim;
    public final TextView messageText;

    protected ContentBinding(LinearLayout rootLayout, LottieAnimationView cleanAnim, TextView messageText) {
        this.rootLayout = rootLayout;
        this.cleanAnim = cleanAnim;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.deleting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentBinding bind(View view) {
        int id = R.id.clean_anim;
        LottieAnimationView cleanAnim = ViewBindings.findChildViewById(view, id);
        if (cleanAnim != null) {
            id = R.id.title;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText != null) {
                return new ContentBinding((LinearLayout) view, cleanAnim, messageText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
