/*
 * Groups four view references of one onboarding page in fields set once by the constructor, so
 * code holding this object reaches the root, animation, description and title without looking them
 * up again.
 */
package app.bundle;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of item_onboarding (one onboarding page), bound by hand in OnboardingAdapter.
 */
public final class Bundle2 {
    public final ConstraintLayout root;
    public final LottieAnimationView anim;
    public final TextView desc;
    public final TextView title;

    public Bundle2(final ConstraintLayout root, final LottieAnimationView anim, final TextView desc,
            final TextView title) {
        this.root = root;
        this.anim = anim;
        this.desc = desc;
        this.title = title;
    }
}
