/*
 * Holds the views of the apps-scan scanning card, found by id under a root ConstraintLayout.
 * inflate builds the layout and passes its root to bind. bind looks up five ids in order and stops
 * with a NullPointerException at the first one absent. The private constructor leaves inflate and
 * bind as the only ways to get a binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.antivirus.clean.aztac.R;

/** Binding of layout_apps_scanning: the scanning card of the apps scan. */
public final class LayoutAppsScanningBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Several field names differ from their ids: gradientBackground is v_gradient, closeButton is
     * iv_close, scanAnimationView is anim_apps_scan and scanningProgress is pg_apps_scanning.
     */
    public final View gradientBackground;
    public final LinearLayout scanningCard;
    public final ImageView closeButton;
    public final LottieAnimationView scanAnimationView;
    public final ProgressBar scanningProgress;

    private LayoutAppsScanningBinding(ConstraintLayout rootView, View gradientBackground, LinearLayout scanningCard, ImageView closeButton, LottieAnimationView scanAnimationView, ProgressBar scanningProgress) {
        this.rootView = rootView;
        this.gradientBackground = gradientBackground;
        this.scanningCard = scanningCard;
        this.closeButton = closeButton;
        this.scanAnimationView = scanAnimationView;
        this.scanningProgress = scanningProgress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutAppsScanningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAppsScanningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand below, so the inflated root, not the parent, is
        // what bind receives.
        View root = inflater.inflate(R.layout.layout_apps_scanning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAppsScanningBinding bind(View view) {
        // id keeps the id tried last, so a break leaves it on the missing view. For example, it
        // holds R.id.iv_close when the close button is absent after v_gradient and scanning_card
        // were found.
        int id;
        missing: {
            id = R.id.v_gradient;
            View gradientBackground = ViewBindings.findChildViewById(view, id);
            if (gradientBackground == null) {
                break missing;
            }
            id = R.id.scanning_card;
            LinearLayout scanningCard = ViewBindings.findChildViewById(view, id);
            if (scanningCard == null) {
                break missing;
            }
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missing;
            }
            id = R.id.anim_apps_scan;
            LottieAnimationView scanAnimationView = ViewBindings.findChildViewById(view, id);
            if (scanAnimationView == null) {
                break missing;
            }
            id = R.id.pg_apps_scanning;
            ProgressBar scanningProgress = ViewBindings.findChildViewById(view, id);
            if (scanningProgress == null) {
                break missing;
            }
            // The cast requires the view passed to bind to be a ConstraintLayout.
            return new LayoutAppsScanningBinding((ConstraintLayout) view, gradientBackground, scanningCard, closeButton, scanAnimationView, scanningProgress);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
