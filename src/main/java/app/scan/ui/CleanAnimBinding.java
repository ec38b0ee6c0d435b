/*
 * Holds a LinearLayout root and its title TextView. bind requires a non-null, correctly typed
 * f_2.i result for the clean_anim and title ids, checked in that order, and throws
 * NullPointerException naming the first id that returns null.
 */
package app.scan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.antivirus.clean.aztac.R;

public final class CleanAnimBinding {
    public final LinearLayout root;
    public final TextView title;

    public CleanAnimBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.title = textView;
    }

    public static CleanAnimBinding bind(View view) {
        int id = R.id.clean_anim;
        // clean_anim has to resolve for bind to succeed, but only its presence is tested; the
        // animation view is not stored in the binding.
        if (((LottieAnimationView) com.bumptech.glide.f_2.i(R.id.clean_anim, view)) != null) {
            id = R.id.title;
            TextView textView = (TextView) com.bumptech.glide.f_2.i(R.id.title, view);
            if (textView != null) {
                return new CleanAnimBinding((LinearLayout) view, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
