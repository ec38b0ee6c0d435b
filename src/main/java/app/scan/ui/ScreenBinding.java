/*
 * Holds references to the views of one large layout as final public fields, all set once by the
 * single constructor. The fields cover a title with left and right buttons, a card with an arrow,
 * three step layouts, no-permission views, several lists, two progress bars, status and count
 * texts, a scroll view, a banner, an empty state, and numbered image and text views. Two of the
 * fields are nested bindings rather than views: grantFakeAnimation is a NoPermissionBinding and
 * toolbar is a TopBarBinding. Their inner views are reached through those bindings' own fields.
 */
package app.scan.ui;

import app.work.TopBarBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import bindings.NoPermissionBinding;

public final class ScreenBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView animationView;
    public final AppCompatButton btnLeft;
    public final AppCompatButton btnRight;
    public final ImageView imageIcon;
    public final TextView tvTitle;
    public final LinearLayout buttonLayout;
    /**
     * This is one of five separate RecyclerViews: recyclerView, secondaryRecyclerView,
     * filesRecycler, resultRecycler and detailRecycler. Each needs its own adapter and layout
     * manager before it shows anything.
     */
    public final RecyclerView recyclerView;
    public final TextView tvDetail;
    public final View divider;
    public final ConstraintLayout layoutCard;
    public final ImageView imgArrow;
    public final TextView tvTitleCard;
    public final LinearLayout cardContent;
    public final RecyclerView secondaryRecyclerView;
    public final TextView tvTitleSub;
    public final ImageView noPermissionIcon;
    public final LinearLayout permissionView;
    public final RecyclerView filesRecycler;
    /**
     * A single TextView, separate from the LinearLayouts layoutStep1 to layoutStep3.
     */
    public final TextView tvStep1;
    public final TextView tvBottom;
    public final View bottomDivider;
    public final LinearLayout stepLayout;
    public final ConstraintLayout noPermissionLayout;
    public final ConstraintLayout tabLayout;
    public final ConstraintLayout viewCenter;
    /**
     * progressBar and loadingBar are two separate ProgressBar widgets; changing the visibility of
     * one does not affect the other.
     */
    public final ProgressBar progressBar;
    public final LinearLayout layoutStep1;
    public final LinearLayout layoutStep2;
    public final LinearLayout layoutStep3;
    /**
     * A nested NoPermissionBinding, not a view; its own views are read through its fields.
     */
    public final NoPermissionBinding grantFakeAnimation;
    public final ImageView noPermissionImage;
    public final TextView permissionDesc;
    public final RecyclerView resultRecycler;
    public final TextView tvResult;
    public final LinearLayout resultLayout;
    public final ProgressBar loadingBar;
    public final TextView tvProgress;
    public final TextView tvStatus;
    public final TextView tvCount;
    public final NestedScrollView scrollView;
    /**
     * imageView1 to imageView6 and textView1 to textView5 carry no role in their names. Identify
     * each by its position in the constructor.
     */
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final TextView tvSize;
    public final RecyclerView detailRecycler;
    public final TextView tvEmpty;
    public final RelativeLayout bannerLayout;
    public final LinearLayout emptyLayout;
    /**
     * A nested TopBarBinding, the second included binding alongside grantFakeAnimation.
     */
    public final TopBarBinding toolbar;
    public final ConstraintLayout contentLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;

    /**
     * Takes one argument per field, in the order the fields are declared, and stores each by name.
     * Many neighbouring parameters share a type, such as layoutStep1 to layoutStep3, imageView1 to
     * imageView6 and textView1 to textView5. A call site that swaps two of them compiles and
     * silently binds the wrong views.
     */
    public ScreenBinding(ConstraintLayout rootView, LottieAnimationView animationView, AppCompatButton btnLeft,
            AppCompatButton btnRight, ImageView imageIcon, TextView tvTitle, LinearLayout buttonLayout,
            RecyclerView recyclerView, TextView tvDetail, View divider, ConstraintLayout layoutCard,
            ImageView imgArrow, TextView tvTitleCard, LinearLayout cardContent, RecyclerView secondaryRecyclerView,
            TextView tvTitleSub, ImageView noPermissionIcon, LinearLayout permissionView,
            RecyclerView filesRecycler, TextView tvStep1, TextView tvBottom, View bottomDivider,
            LinearLayout stepLayout, ConstraintLayout noPermissionLayout, ConstraintLayout tabLayout,
            ConstraintLayout viewCenter, ProgressBar progressBar, LinearLayout layoutStep1,
            LinearLayout layoutStep2, LinearLayout layoutStep3, NoPermissionBinding grantFakeAnimation,
            ImageView noPermissionImage, TextView permissionDesc, RecyclerView resultRecycler, TextView tvResult,
            LinearLayout resultLayout, ProgressBar loadingBar, TextView tvProgress, TextView tvStatus,
            TextView tvCount, NestedScrollView scrollView, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            TextView tvSize, RecyclerView detailRecycler, TextView tvEmpty, RelativeLayout bannerLayout,
            LinearLayout emptyLayout, TopBarBinding toolbar, ConstraintLayout contentLayout, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.imageIcon = imageIcon;
        this.tvTitle = tvTitle;
        this.buttonLayout = buttonLayout;
        this.recyclerView = recyclerView;
        this.tvDetail = tvDetail;
        this.divider = divider;
        this.layoutCard = layoutCard;
        this.imgArrow = imgArrow;
        this.tvTitleCard = tvTitleCard;
        this.cardContent = cardContent;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.tvTitleSub = tvTitleSub;
        this.noPermissionIcon = noPermissionIcon;
        this.permissionView = permissionView;
        this.filesRecycler = filesRecycler;
        this.tvStep1 = tvStep1;
        this.tvBottom = tvBottom;
        this.bottomDivider = bottomDivider;
        this.stepLayout = stepLayout;
        this.noPermissionLayout = noPermissionLayout;
        this.tabLayout = tabLayout;
        this.viewCenter = viewCenter;
        this.progressBar = progressBar;
        this.layoutStep1 = layoutStep1;
        this.layoutStep2 = layoutStep2;
        this.layoutStep3 = layoutStep3;
        this.grantFakeAnimation = grantFakeAnimation;
        this.noPermissionImage = noPermissionImage;
        this.permissionDesc = permissionDesc;
        this.resultRecycler = resultRecycler;
        this.tvResult = tvResult;
        this.resultLayout = resultLayout;
        this.loadingBar = loadingBar;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
        this.tvCount = tvCount;
        this.scrollView = scrollView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.tvSize = tvSize;
        this.detailRecycler = detailRecycler;
        this.tvEmpty = tvEmpty;
        this.bannerLayout = bannerLayout;
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
}
