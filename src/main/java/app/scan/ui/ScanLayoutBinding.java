/*
 * Holds the views and nested bindings of several scan screens, with three constructors that each
 * assign all sixteen final fields. Fields whose content varies between layouts are typed View,
 * ViewGroup or Object. The same field can then hold a nested binding from one constructor and a
 * TextView from another. Only rootLayout, contentState, actionLayout, statsHolder, titleText and
 * subtitleText receive the same type from all three constructors. Code that reads the wider fields
 * must know which constructor built the instance before casting them.
 */
package app.scan.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.fragment.effects.ActivityBinding;
import app.work.TopBarBinding;
import common.NoPermissionBinding;

/**
 * Binding shared by several layouts; each constructor fills the fields for one layout.
 */
public final class ScanLayoutBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds a View from the first constructor, an ImageView from the second and a TopBarBinding
     * from the third.
     */
    @NonNull
    public final Object actionButton;

    @NonNull
    public final View cardLayout;

    /**
     * Declared as Object, yet every constructor passes a ConstraintLayout, so a cast to
     * ConstraintLayout holds whichever constructor was used.
     */
    @NonNull
    public final Object contentState;

    /**
     * Holds an ActivityBinding from the first two constructors and a plain View from the third.
     */
    @NonNull
    public final Object statusView;

    /**
     * Holds a ClickListener from the first two constructors and a plain View from the third.
     */
    @NonNull
    public final Object infoContainer;

    /**
     * Holds a ConstraintLayout from the first two constructors and a CardView from the third.
     */
    @NonNull
    public final ViewGroup mainContent;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final NoPermissionBinding statsHolder;

    /**
     * Holds a LinearLayout, a CheckBox or a TextView, from the first, second and third constructor
     * in that order.
     */
    @NonNull
    public final View emptyView;

    /**
     * Holds a View from the first constructor and a LoadingLayoutBinding from the other two.
     */
    @NonNull
    public final Object indicator;

    /**
     * Only the second constructor stores a RecyclerView here; the first passes a LinearLayout and
     * the third a plain View.
     */
    @NonNull
    public final View recyclerList;

    /**
     * Holds a TopBarBinding only when built by the first constructor; the other two store a
     * TextView here.
     */
    @NonNull
    public final Object resultCardBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Holds a ViewPager2 only when built by the first constructor; the other two store a TextView
     * here.
     */
    @NonNull
    public final View pagerView;

    public ScanLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull View actionButton, @NonNull View cardLayout, @NonNull ConstraintLayout contentState, @NonNull ActivityBinding statusView, @NonNull ClickListener infoContainer, @NonNull ConstraintLayout mainContent, @NonNull LinearLayout actionLayout, @NonNull NoPermissionBinding statsHolder, @NonNull LinearLayout emptyView, @NonNull View indicator, @NonNull LinearLayout recyclerList, @NonNull TopBarBinding resultCardBinding, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ViewPager2 pagerView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.cardLayout = cardLayout;
        this.contentState = contentState;
        this.statusView = statusView;
        this.infoContainer = infoContainer;
        this.mainContent = mainContent;
        this.actionLayout = actionLayout;
        this.statsHolder = statsHolder;
        this.emptyView = emptyView;
        this.indicator = indicator;
        this.recyclerList = recyclerList;
        this.resultCardBinding = resultCardBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pagerView = pagerView;
    }

    /**
     * Parameter order differs from field order; for example, emptyView is the fourth argument
     * here. Several parameters share the TextView type, so swapping two of them still compiles and
     * silently binds the wrong views.
     */
    public ScanLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView actionButton, @NonNull AppCompatButton cardLayout, @NonNull CheckBox emptyView, @NonNull LoadingLayoutBinding indicator, @NonNull ActivityBinding statusView, @NonNull ClickListener infoContainer, @NonNull ConstraintLayout contentState, @NonNull ConstraintLayout mainContent, @NonNull LinearLayout actionLayout, @NonNull NoPermissionBinding statsHolder, @NonNull RecyclerView recyclerList, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView resultCardBinding, @NonNull TextView pagerView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.cardLayout = cardLayout;
        this.emptyView = emptyView;
        this.indicator = indicator;
        this.statusView = statusView;
        this.infoContainer = infoContainer;
        this.contentState = contentState;
        this.mainContent = mainContent;
        this.actionLayout = actionLayout;
        this.statsHolder = statsHolder;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.resultCardBinding = resultCardBinding;
        this.pagerView = pagerView;
    }

    /**
     * Here mainContent is the second argument and a CardView, unlike the ConstraintLayout passed
     * by the other two constructors.
     */
    public ScanLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView mainContent, @NonNull AppCompatButton cardLayout, @NonNull LoadingLayoutBinding indicator, @NonNull ConstraintLayout contentState, @NonNull LinearLayout actionLayout, @NonNull NoPermissionBinding statsHolder, @NonNull TopBarBinding actionButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView resultCardBinding, @NonNull TextView pagerView, @NonNull TextView emptyView, @NonNull View statusView, @NonNull View infoContainer, @NonNull View recyclerList) {
        this.rootLayout = rootLayout;
        this.mainContent = mainContent;
        this.cardLayout = cardLayout;
        this.indicator = indicator;
        this.contentState = contentState;
        this.actionLayout = actionLayout;
        this.statsHolder = statsHolder;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.resultCardBinding = resultCardBinding;
        this.pagerView = pagerView;
        this.emptyView = emptyView;
        this.statusView = statusView;
        this.infoContainer = infoContainer;
        this.recyclerList = recyclerList;
    }
}
