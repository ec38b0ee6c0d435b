/*
 * Binds the permission card's child views into fields and hands back the card's root as the
 * binding root. bind looks up six required children by id, one after another, and throws on the
 * first one missing. inflate inflates the layout unattached, adds it to the parent when asked,
 * then binds it. The first constructor fills the card fields, pointing each group of alias fields
 * at one view. The second fills only the notification-row fields and leaves the card fields null.
 * The protected one copies every field so a subclass can wrap an existing binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.antivirus.clean.aztac.R;

import app.work.TopBarBinding;

/**
 * Binding of no_permission_layout, the "grant access" card shown by the scan and cleaner screens
 * while a permission is missing. Its views are reachable under every name the callers use. The
 * hidden-notification row (item_hidden_notification) is held in it too.
 */
public class NoPermissionBinding implements ViewBinding {
    /**
     * Only root is final and set by every constructor; all other fields are public and can be
     * reassigned after construction.
     */
    public final View root;
    /**
     * All six ConstraintLayout fields hold the same root view when built from the card, and stay
     * null when built by the notification-row constructor.
     */
    public ConstraintLayout rootLayout;
    public ConstraintLayout container;
    public ConstraintLayout noPermissionCard;
    public ConstraintLayout dataLayout;
    public ConstraintLayout permissionLayout;
    public LinearLayout nativeContainer;
    public TopBarBinding topBar;
    public LottieAnimationView animationView;
    /**
     * These five fields alias one TextView, so text set through any of them shows through all the
     * others.
     */
    public TextView descText;
    public TextView tvDescription;
    public TextView txtDescription;
    public TextView descHeadingTxt;
    public TextView descriptionText;
    /**
     * The four guide fields alias one TextView, as the description fields do.
     */
    public TextView guideText;
    public TextView tvGuide;
    public TextView txtGuide;
    public TextView guideTv;
    /**
     * The three button fields alias the single allow button.
     */
    public AppCompatButton btnAllow;
    public AppCompatButton allowButton;
    public AppCompatButton actionButton;

    // item_hidden_notification
    public ImageView appIcon;
    public TextView appNameTv;
    public TextView dateAndTime;
    public TextView notificationMessage;
    /**
     * button and notificationRemove both hold the remove button passed in.
     */
    public AppCompatButton button;
    public AppCompatButton notificationRemove;
    public TextView notificationTitle;

    /**
     * The root is taken as a ConstraintLayout so it can be stored in the layout fields; the
     * notification-row fields stay null.
     */
    public NoPermissionBinding(ConstraintLayout root, TopBarBinding topBar, LottieAnimationView animationView,
            TextView description, TextView guide, AppCompatButton allow, LinearLayout nativeContainer) {
        this.root = root;
        this.rootLayout = root;
        this.container = root;
        this.noPermissionCard = root;
        this.dataLayout = root;
        this.permissionLayout = root;
        this.nativeContainer = nativeContainer;
        this.topBar = topBar;
        this.animationView = animationView;
        this.descText = description;
        this.tvDescription = description;
        this.txtDescription = description;
        this.descHeadingTxt = description;
        this.descriptionText = description;
        this.guideText = guide;
        this.tvGuide = guide;
        this.txtGuide = guide;
        this.guideTv = guide;
        this.btnAllow = allow;
        this.allowButton = allow;
        this.actionButton = allow;
    }

    /**
     * Only the notification-row fields are filled here; every card field, such as topBar or
     * btnAllow, reads as null on a binding made this way.
     */
    public NoPermissionBinding(View root, ImageView appIcon, TextView appNameTv, TextView dateAndTime,
            TextView notificationMessage, AppCompatButton notificationRemove, TextView notificationTitle) {
        this.root = root;
        this.appIcon = appIcon;
        this.appNameTv = appNameTv;
        this.dateAndTime = dateAndTime;
        this.notificationMessage = notificationMessage;
        this.button = notificationRemove;
        this.notificationRemove = notificationRemove;
        this.notificationTitle = notificationTitle;
    }

    /**
     * Copies references, not views, so both bindings point at the same view objects afterwards.
     */
    protected NoPermissionBinding(NoPermissionBinding b) {
        this.root = b.root;
        this.rootLayout = b.rootLayout;
        this.container = b.container;
        this.noPermissionCard = b.noPermissionCard;
        this.dataLayout = b.dataLayout;
        this.permissionLayout = b.permissionLayout;
        this.nativeContainer = b.nativeContainer;
        this.topBar = b.topBar;
        this.animationView = b.animationView;
        this.descText = b.descText;
        this.tvDescription = b.tvDescription;
        this.txtDescription = b.txtDescription;
        this.descHeadingTxt = b.descHeadingTxt;
        this.descriptionText = b.descriptionText;
        this.guideText = b.guideText;
        this.tvGuide = b.tvGuide;
        this.txtGuide = b.txtGuide;
        this.guideTv = b.guideTv;
        this.btnAllow = b.btnAllow;
        this.allowButton = b.allowButton;
        this.actionButton = b.actionButton;
        this.appIcon = b.appIcon;
        this.appNameTv = b.appNameTv;
        this.dateAndTime = b.dateAndTime;
        this.notificationMessage = b.notificationMessage;
        this.button = b.button;
        this.notificationRemove = b.notificationRemove;
        this.notificationTitle = b.notificationTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NoPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true a non-null parent is required, since addView is then called on
        // it.
        View root = inflater.inflate(R.layout.no_permission_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoPermissionBinding bind(View view) {
        // id is updated before each lookup so that, when a child is missing, the exception names
        // that child's resource.
        int id = R.id.top_bar;
        View topBar = ViewBindings.findChildViewById(view, id);
        if (topBar != null) {
            TopBarBinding topBarBinding = TopBarBinding.bind(topBar);
            id = R.id.anim_no_permission;
            LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
            if (animation != null) {
                id = R.id.tv_description;
                TextView description = ViewBindings.findChildViewById(view, id);
                if (description != null) {
                    id = R.id.tv_guide;
                    TextView guide = ViewBindings.findChildViewById(view, id);
                    if (guide != null) {
                        id = R.id.btn_allow;
                        AppCompatButton allow = ViewBindings.findChildViewById(view, id);
                        if (allow != null) {
                            id = R.id.permission_native_container;
                            LinearLayout nativeContainer = ViewBindings.findChildViewById(view, id);
                            if (nativeContainer != null) {
                                // The cast requires the bound root to be a ConstraintLayout; any
                                // other root type throws ClassCastException here.
                                return new NoPermissionBinding((ConstraintLayout) view, topBarBinding, animation,
                                        description, guide, allow, nativeContainer);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's id: a layout
        // lacking btn_allow fails naming btn_allow after the first four lookups succeed.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
