/*
 * Gives each supported layout one object holding its views. Every constructor sets root and
 * rootLayout to the layout's top view and fills only its own layout's fields, leaving the rest
 * null. Several fields are set to the same view, so callers using different names reach one
 * widget. The two static factories look views up by id in a fixed order, stop at the first one
 * missing, and throw NullPointerException naming that id. The public constructors take views the
 * caller has already found, and getRoot returns root whichever constructor ran.
 */
package app.scan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torteren.antivirus.clean.aztac.R;

/**
 * A binding shared by several layouts, each filling the names its callers read: the loading
 * overlay (loading_layout, through bind), the threat row of the scan results (item_threat, through
 * inflate), the result-feature card, the vault media cell, the onboarding and language screens and
 * the exit sheet.
 */
public final class LoadingLayoutBinding implements ViewBinding {
    /**
     * Final and set by every constructor, so getRoot never returns a field left unset; rootLayout
     * always holds the same view.
     */
    public final View root;
    public View rootLayout;

    // loading_layout
    public LottieAnimationView animationView;
    /**
     * Set only when the loading overlay is bound. There titleText, titleView and title all hold
     * the tv_loading_header view; for the other layouts they stay null, except title, which the
     * result-feature card sets to its own title.
     */
    public TextView titleText;
    public TextView titleView;
    public TextView statusText;
    /**
     * message, statusText, fetchingText, messageText, detectingText and descText all hold the
     * single tv_loading_title view, so text set through any one of these names replaces text set
     * through another.
     */
    public TextView message;
    public TextView fetchingText;
    public TextView messageText;
    public TextView detectingText;
    public TextView descText;
    public View footer;
    public TextView progressText;
    /** The progress text, under the name the battery animator reads. */
    public TextView percentText;
    /**
     * Holds the pb_loading_spinner ProgressBar typed as View; footer likewise holds the
     * ly_loading_footer LinearLayout as a View.
     */
    public View spinner;

    // item_threat
    public View actionButton;
    public View uninstallButton;
    public View appNameText;
    public View descriptionText;
    public View appIcon;

    // item_result_feature
    public LottieAnimationView animation;
    /**
     * Set by the result-feature card to its button, and by the language screen to its apply
     * button, which btnApply also holds.
     */
    public View button;
    public View image;
    public View description;
    public TextView title;

    // item_media_vault
    public AppCompatCheckBox checkItem;
    /**
     * checkItem and checkBox both hold the vault cell's one check box.
     */
    public AppCompatCheckBox checkBox;
    public MaterialTextView duration;
    public ShapeableImageView imageView;
    public ShapeableImageView overLayIcon;
    public MaterialTextView tvName;

    // activity_onboarding
    public LinearLayout indicators;
    public LinearLayout nativeContainer;
    public AppCompatButton nextButton;
    public TextView skipView;
    /**
     * The onboarding constructor also stores this pager in viewPager, so code reading viewPager
     * finds it.
     */
    public ViewPager2 pager;

    // activity_language
    public LinearLayout spaceNative;
    public ProgressBar loading;
    public RecyclerView recycler;
    public AppCompatEditText searchInput;
    public AppCompatEditText searchLanguageEdt;
    public View btnApply;

    // fragment_exit_bottom_sheet
    public AppCompatButton cancelButton;
    public AppCompatButton exitButton;
    /**
     * Holds the exit sheet's own container, or on onboarding the indicators row.
     */
    public LinearLayout centerContainer;
    public LinearLayout indicatorContainer;
    public ViewPager2 viewPager;

    // vault sort dialog
    public View nameAzButton;
    public View nameZaButton;
    public View lastModifiedButton;
    public View dateTakenButton;
    public View ascendingButton;
    public View descendingButton;

    /**
     * Used only by bind. Every TextView name the loading overlay supports is pointed here at
     * either the header view or the title view.
     */
    private LoadingLayoutBinding(ConstraintLayout root, LottieAnimationView animationView, TextView title,
            TextView message, View footer, TextView progressText, ProgressBar spinner) {
        this.root = root;
        this.rootLayout = root;
        this.animationView = animationView;
        this.animation = animationView;
        this.title = title;
        this.titleText = title;
        this.titleView = title;
        this.statusText = message;
        this.message = message;
        this.fetchingText = message;
        this.messageText = message;
        this.detectingText = message;
        this.descText = message;
        this.footer = footer;
        this.progressText = progressText;
        this.percentText = progressText;
        this.spinner = spinner;
    }

    /**
     * Used only by inflate; the buttons, icon and texts are kept typed as View.
     */
    private LoadingLayoutBinding(ConstraintLayout root, ImageView appIcon, TextView appNameText,
            TextView descriptionText, AppCompatButton actionButton, AppCompatButton uninstallButton) {
        this.root = root;
        this.rootLayout = root;
        this.appIcon = appIcon;
        this.appNameText = appNameText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.uninstallButton = uninstallButton;
    }

    /** item_result_feature: the card itself is the action view. */
    public LoadingLayoutBinding(CardView root, LottieAnimationView animation, AppCompatButton button, ImageView image,
            TextView description, TextView title) {
        this.root = root;
        this.rootLayout = root;
        this.actionButton = root;
        this.animation = animation;
        this.button = button;
        this.image = image;
        this.description = description;
        this.title = title;
    }

    /** item_media_vault */
    public LoadingLayoutBinding(RelativeLayout root, AppCompatCheckBox checkItem, MaterialTextView duration,
            ShapeableImageView imageView, ShapeableImageView overLayIcon, MaterialTextView tvName) {
        this.root = root;
        this.rootLayout = root;
        this.checkItem = checkItem;
        this.checkBox = checkItem;
        this.duration = duration;
        this.imageView = imageView;
        this.overLayIcon = overLayIcon;
        this.tvName = tvName;
    }

    /** activity_onboarding */
    public LoadingLayoutBinding(ConstraintLayout root, LinearLayout indicators, LinearLayout nativeContainer,
            AppCompatButton nextButton, TextView skipView, ViewPager2 pager) {
        this.root = root;
        this.rootLayout = root;
        this.indicators = indicators;
        this.nativeContainer = nativeContainer;
        this.nextButton = nextButton;
        this.skipView = skipView;
        this.pager = pager;
        this.viewPager = pager;
        // This layout passes no center container, so centerContainer gets the indicators row;
        // indicatorContainer stays null.
        this.centerContainer = indicators;
    }

    /** activity_language */
    public LoadingLayoutBinding(ConstraintLayout root, AppCompatButton button, LinearLayout nativeContainer,
            ProgressBar loading, RecyclerView recycler, AppCompatEditText searchInput) {
        this.root = root;
        this.rootLayout = root;
        this.button = button;
        this.nativeContainer = nativeContainer;
        this.spaceNative = nativeContainer;
        this.loading = loading;
        this.recycler = recycler;
        this.searchInput = searchInput;
        this.searchLanguageEdt = searchInput;
        this.btnApply = button;
    }

    /** fragment_exit_bottom_sheet */
    public LoadingLayoutBinding(ConstraintLayout root, LinearLayout nativeContainer, AppCompatButton cancelButton,
            AppCompatButton exitButton, LinearLayout centerContainer, LinearLayout indicatorContainer,
            ViewPager2 viewPager) {
        this.root = root;
        this.rootLayout = root;
        this.nativeContainer = nativeContainer;
        this.cancelButton = cancelButton;
        this.exitButton = exitButton;
        this.centerContainer = centerContainer;
        this.indicatorContainer = indicatorContainer;
        this.viewPager = viewPager;
    }

    /** The vault sort dialog: four sort keys and two orders. */
    public LoadingLayoutBinding(View root, View nameAzButton, View nameZaButton, View lastModifiedButton,
            View dateTakenButton, View ascendingButton, View descendingButton) {
        // The sort dialog's root and buttons stay typed as View, and nothing else is set.
        this.root = root;
        this.rootLayout = root;
        this.nameAzButton = nameAzButton;
        this.nameZaButton = nameZaButton;
        this.lastModifiedButton = lastModifiedButton;
        this.dateTakenButton = dateTakenButton;
        this.ascendingButton = ascendingButton;
        this.descendingButton = descendingButton;
    }

    /**
     * Returns whichever top view the building constructor stored, typed as View because the
     * layouts use different root classes.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /** A threat row of the scan results. */
    public static LoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToParent false: parent only supplies layout parameters, and the
        // returned row is not yet added to parent.
        View view = inflater.inflate(R.layout.item_threat, parent, false);
        // id is reassigned before each lookup, so when one returns null the exception names the id
        // that was missing; the lookups after it never run.
        int id = R.id.img_threat_icon;
        ImageView appIcon = ViewBindings.findChildViewById(view, id);
        if (appIcon != null) {
            id = R.id.tv_threat_name;
            TextView appNameText = ViewBindings.findChildViewById(view, id);
            if (appNameText != null) {
                id = R.id.tv_threat_desc;
                TextView descriptionText = ViewBindings.findChildViewById(view, id);
                if (descriptionText != null) {
                    id = R.id.btn_threat_ignore;
                    AppCompatButton actionButton = ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        id = R.id.btn_threat_uninstall;
                        AppCompatButton uninstallButton = ViewBindings.findChildViewById(view, id);
                        if (uninstallButton != null) {
                            // The item_threat root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new LoadingLayoutBinding((ConstraintLayout) view, appIcon, appNameText,
                                    descriptionText, actionButton, uninstallButton);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a missing tv_threat_desc, for example, gives a
        // message ending in that id's full resource name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /** The loading overlay (loading_layout). */
    public static LoadingLayoutBinding bind(View view) {
        // bind takes a view already inflated elsewhere and only looks up its children; it does not
        // inflate loading_layout itself.
        int id = R.id.loadingAnimation;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView != null) {
            id = R.id.tv_loading_header;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.tv_loading_title;
                TextView message = ViewBindings.findChildViewById(view, id);
                if (message != null) {
                    id = R.id.ly_loading_footer;
                    // Looked up as a LinearLayout but stored in the View-typed footer.
                    LinearLayout footer = ViewBindings.findChildViewById(view, id);
                    if (footer != null) {
                        id = R.id.tv_loading_progress;
                        TextView progressText = ViewBindings.findChildViewById(view, id);
                        if (progressText != null) {
                            id = R.id.pb_loading_spinner;
                            ProgressBar spinner = ViewBindings.findChildViewById(view, id);
                            if (spinner != null) {
                                // The same root rule as inflate applies: the bound view must be a
                                // ConstraintLayout, and a missing child throws below with that
                                // child's id.
                                return new LoadingLayoutBinding((ConstraintLayout) view, animationView, title, message,
                                        footer, progressText, spinner);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
