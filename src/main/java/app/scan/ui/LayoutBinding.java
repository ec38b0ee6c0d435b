/*
 * Holds references to one layout's views as final public fields, each set once by the constructor.
 * Besides plain views, it keeps nested bindings for included layouts (a NoPermissionBinding and
 * two TopBarBindings) and custom widgets (two ResultHeaders and an ItemView). Callers reach these
 * parts through the fields instead of looking the views up again.
 */
package app.scan.ui;

import app.work.TopBarBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import bindings.NoPermissionBinding;
import widgets.ItemView;

public final class LayoutBinding {
    public final View bottomDivider;
    public final LottieAnimationView animationView;
    public final LinearLayout buttonLayout;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ConstraintLayout freeContent;
    public final ConstraintLayout headerLayout;
    /**
     * A FrameLayout, unlike rootView and the other containers, which are ConstraintLayouts.
     */
    public final FrameLayout mainContent;
    public final NoPermissionBinding noPermissionAnimation;
    public final ConstraintLayout plusLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final AppCompatButton scanButton;
    public final RecyclerView secondaryRecyclerView;
    public final ResultHeader selectItemsButton;
    /**
     * Despite their names, selectedCountText is an ItemView and selectedCountText1 is a
     * TopBarBinding, not text views; use each one through its declared type.
     */
    public final ItemView selectedCountText;
    public final TopBarBinding selectedCountText1;
    public final ResultHeader sortButton;
    public final TopBarBinding topAppBar;
    public final ConstraintLayout toolControlLayout;
    public final TextView tvDescription;
    public final TextView tvFreeName;
    public final TextView tvPrice;
    public final TextView tvSub;
    public final TextView tvTitle;
    public final TextView tvTitleSub;
    public final ProgressBar viewLoading;

    /**
     * The parameter order differs from the field declaration order, but each argument goes to the
     * field with the same name. Many neighbouring parameters share a type: freeContent,
     * plusLayout, toolControlLayout and contentLayout are ConstraintLayouts, and tvFreeName
     * through tvDescription are five TextViews in a row. Swapping two of them at a call site still
     * compiles and binds the wrong views.
     */
    public LayoutBinding(ConstraintLayout rootView, FrameLayout mainContent, AppCompatButton scanButton,
            TextView tvSub, ConstraintLayout freeContent, View bottomDivider, View divider,
            LottieAnimationView animationView, ConstraintLayout plusLayout, ConstraintLayout toolControlLayout,
            ConstraintLayout contentLayout, LinearLayout buttonLayout, NoPermissionBinding noPermissionAnimation,
            RecyclerView recyclerView, RecyclerView secondaryRecyclerView, ResultHeader selectItemsButton,
            ItemView selectedCountText, TopBarBinding selectedCountText1, ResultHeader sortButton,
            TopBarBinding topAppBar, ConstraintLayout headerLayout, TextView tvFreeName, TextView tvPrice,
            TextView tvTitle, TextView tvTitleSub, TextView tvDescription, ProgressBar viewLoading) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.scanButton = scanButton;
        this.tvSub = tvSub;
        this.freeContent = freeContent;
        this.bottomDivider = bottomDivider;
        this.divider = divider;
        this.animationView = animationView;
        this.plusLayout = plusLayout;
        this.toolControlLayout = toolControlLayout;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.noPermissionAnimation = noPermissionAnimation;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.selectItemsButton = selectItemsButton;
        this.selectedCountText = selectedCountText;
        this.selectedCountText1 = selectedCountText1;
        this.sortButton = sortButton;
        this.topAppBar = topAppBar;
        this.headerLayout = headerLayout;
        this.tvFreeName = tvFreeName;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
        this.tvDescription = tvDescription;
        this.viewLoading = viewLoading;
    }
}
