/*
 * Holds one layout's views in final fields. Besides plain views, it keeps nested bindings: a
 * ScanningBinding as headerLayout, a ScanSummaryBinding as topBarLayout, a TopBarBinding and a
 * NoPermissionBinding.
 */
package app.scan.ui;

import app.work.TopBarBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import bindings.NoPermissionBinding;

public final class ListBinding {
    public final TextView bodyLayout;
    public final View bottomDivider;
    public final LottieAnimationView capturedAnimation;
    public final ConstraintLayout categoryLayout;
    public final ScanningBinding headerLayout;
    public final ConstraintLayout mainContent;
    public final NoPermissionBinding noPermissionAnimation;
    public final RecyclerView recyclerView2;
    public final ConstraintLayout rootView;
    public final ConstraintLayout toolControlLayout;
    public final ScanSummaryBinding topBarLayout;
    public final TopBarBinding topView;
    public final TextView tvCaptureDesc;
    public final TextView tvTitleCapture;

    /**
     * Parameter names do not match the fields they fill, so follow position and type.
     * textViewTitle goes to tvTitleCapture, the ConstraintLayout named recyclerView to
     * toolControlLayout, and the RecyclerView named view to recyclerView2. noPermissionAnimation1
     * goes to topBarLayout, and app_work_capturedanimation to noPermissionAnimation.
     */
    public ListBinding(final ConstraintLayout rootView, final TextView textViewTitle, final ConstraintLayout linearLayoutAction, final View view2, final LottieAnimationView lottieAnimationView, final ScanningBinding constraintLayout, final ConstraintLayout linearLayoutFilterAction, final ConstraintLayout recyclerView, final NoPermissionBinding app_work_capturedanimation, final RecyclerView view, final ScanSummaryBinding noPermissionAnimation1, final TopBarBinding childRootView, final TextView app_work_hint_capture_desc, final TextView app_work_hint) {
        this.rootView = rootView;
        this.tvTitleCapture = textViewTitle;
        this.mainContent = linearLayoutAction;
        this.bottomDivider = view2;
        this.capturedAnimation = lottieAnimationView;
        this.headerLayout = constraintLayout;
        this.categoryLayout = linearLayoutFilterAction;
        this.toolControlLayout = recyclerView;
        this.noPermissionAnimation = app_work_capturedanimation;
        this.recyclerView2 = view;
        this.topBarLayout = noPermissionAnimation1;
        this.topView = childRootView;
        this.tvCaptureDesc = app_work_hint_capture_desc;
        this.bodyLayout = app_work_hint;
    }
}
