/*
 * Holds a root ConstraintLayout and a FrameLayout; the constructor stores the
 * fragmentContainerView argument under the shorter name fragmentContainer.
 */
package app.scan.ui;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout rootView;

    public ContainerBinding(final ConstraintLayout rootView, final FrameLayout fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainerView;
    }
}
