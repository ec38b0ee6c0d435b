/*
 * Finishes a collapse animation by hiding the view and writing a fixed height back into its layout
 * params.
 */
package app.billing;

import android.animation.Animator;
import android.view.View;

public final class CollapseAnimationListener implements Animator.AnimatorListener {
    public final View view;
    public final int targetHeight;

    public CollapseAnimationListener(int targetHeight, View view) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        View view = this.view;
        // Animator.cancel also delivers onAnimationEnd, so a cancelled collapse still ends hidden.
        // The height is set on the params without requesting a layout.
        view.setVisibility(View.GONE);
        view.getLayoutParams().height = this.targetHeight;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
