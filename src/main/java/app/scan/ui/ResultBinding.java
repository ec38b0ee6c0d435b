/*
 * Holds the views of a result screen, together with a nested TopBarBinding and a ResultHeader, as
 * final fields set once by the single constructor. Nothing here looks views up, so whoever calls
 * the constructor must supply every one of them. Only lottieView and headerState may be null;
 * every other parameter is marked non-null.
 */
package app.scan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.work.TopBarBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ResultBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Marked nullable, unlike the other view fields, so callers must check it before starting,
     * stopping or configuring the animation.
     */
    @Nullable
    public final LottieAnimationView lottieView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout centerColumn;

    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Also nullable, and it holds a ResultHeader object rather than a view, so callers must check
     * it before reading from it.
     */
    @Nullable
    public final ResultHeader headerState;

    /**
     * Holds a TopBarBinding rather than a single view, so code reaches the card's child views
     * through that nested object.
     */
    @NonNull
    public final TopBarBinding resultCardBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    public ResultBinding(@NonNull ConstraintLayout rootLayout, @Nullable LottieAnimationView lottieView, @NonNull AppCompatButton actionButton, @NonNull View divider, @NonNull ConstraintLayout cardContainer, @NonNull LinearLayout leftColumn, @NonNull LinearLayout centerColumn, @NonNull LinearLayout rightColumn, @NonNull ConstraintLayout bottomContainer, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerList, @NonNull LinearLayout footerLayout, @Nullable ResultHeader headerState, @NonNull TopBarBinding resultCardBinding, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView countText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.cardContainer = cardContainer;
        this.leftColumn = leftColumn;
        this.centerColumn = centerColumn;
        this.rightColumn = rightColumn;
        this.bottomContainer = bottomContainer;
        this.scrollView = scrollView;
        this.recyclerList = recyclerList;
        this.footerLayout = footerLayout;
        this.headerState = headerState;
        this.resultCardBinding = resultCardBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.countText = countText;
        this.statusText = statusText;
    }
}
