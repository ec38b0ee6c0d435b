/*
 * Binds the fragment_home layout to typed fields so callers reach its views without their own
 * lookups. inflate builds the view tree without attaching it, adds it to the parent only when
 * asked, and hands the root to bind. bind looks up eighteen views by ID among the root's
 * descendants in a fixed order. On the first one absent it stops and throws a NullPointerException
 * naming that ID's resource. Only when every lookup succeeds is the root cast to ConstraintLayout
 * and an instance built, so each public field of a built binding holds a non-null view.
 */
package com.torteren.antivirus.clean.aztac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;
import com.torteren.antivirus.clean.aztac.core.utils.CircularProgressView;

/**
 * View binding of fragment_home, written in the form the view-binding generator gives.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and handed out by getRoot; bind casts it to
     * ConstraintLayout, so a layout whose root is another kind of view fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the ProgressBar with ID action_button; the generic lookup casts on assignment, so a
     * layout view of another type makes bind throw ClassCastException.
     */
    @NonNull
    public final ProgressBar actionButton;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final AppCompatButton btnScan;

    @NonNull
    public final LinearLayout lyAction;

    @NonNull
    public final LinearLayout lyAppsScan;

    @NonNull
    public final LinearLayout lyBatteryInfo;

    @NonNull
    public final LinearLayout lyDeepScan;

    @NonNull
    public final LinearLayout lyDeviceInfo;

    @NonNull
    public final LinearLayout lyFeatures;

    @NonNull
    public final LinearLayout lyFilesScan;

    @NonNull
    public final LinearLayout lyJunkCleaner;

    @NonNull
    public final LinearLayout lyTopBar;

    @NonNull
    public final ImageView premiumIcon;

    /**
     * The CircularProgressView from status_view; like every field here it is assigned only from a
     * successful lookup, so it is never null.
     */
    @NonNull
    public final CircularProgressView statusView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView tutorialIcon;

    @NonNull
    public final LinearLayout virusClickView;

    /**
     * Private so that instances come only from bind, which passes each view only after its lookup
     * returned non-null.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar actionButton,
            @NonNull LinearLayout bannerContainer,
            @NonNull AppCompatButton btnScan,
            @NonNull LinearLayout lyAction,
            @NonNull LinearLayout lyAppsScan,
            @NonNull LinearLayout lyBatteryInfo,
            @NonNull LinearLayout lyDeepScan,
            @NonNull LinearLayout lyDeviceInfo,
            @NonNull LinearLayout lyFeatures,
            @NonNull LinearLayout lyFilesScan,
            @NonNull LinearLayout lyJunkCleaner,
            @NonNull LinearLayout lyTopBar,
            @NonNull ImageView premiumIcon,
            @NonNull CircularProgressView statusView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull ImageView tutorialIcon,
            @NonNull LinearLayout virusClickView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bannerContainer = bannerContainer;
        this.btnScan = btnScan;
        this.lyAction = lyAction;
        this.lyAppsScan = lyAppsScan;
        this.lyBatteryInfo = lyBatteryInfo;
        this.lyDeepScan = lyDeepScan;
        this.lyDeviceInfo = lyDeviceInfo;
        this.lyFeatures = lyFeatures;
        this.lyFilesScan = lyFilesScan;
        this.lyJunkCleaner = lyJunkCleaner;
        this.lyTopBar = lyTopBar;
        this.premiumIcon = premiumIcon;
        this.statusView = statusView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.tutorialIcon = tutorialIcon;
        this.virusClickView = virusClickView;
    }

    /**
     * Returns the same ConstraintLayout bind received, narrowing ViewBinding's View return type so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false because inflating with true returns the parent rather than
     * the layout's own root, and bind needs the layout root; a non-null parent still supplies
     * layout params during inflation.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException, so that flag needs a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the ID of the
        // lookup that failed, which the error message then names.
        int id;
        // Every failed lookup leaves this block with break; the only way out without a break is
        // the return at its end.
        missingId: {
            id = R.id.action_button;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when nothing has this ID.
            ProgressBar actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.banner_container;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            // Lookups run in this fixed order and stop at the first miss: if the layout lacks
            // btn_scan, action_button and banner_container are found, id is left as R.id.btn_scan,
            // and the block is left without checking the fifteen views after it.
            id = R.id.btn_scan;
            AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.ly_action;
            LinearLayout lyAction = ViewBindings.findChildViewById(rootView, id);
            if (lyAction == null) {
                break missingId;
            }

            id = R.id.ly_apps_scan;
            LinearLayout lyAppsScan = ViewBindings.findChildViewById(rootView, id);
            if (lyAppsScan == null) {
                break missingId;
            }

            id = R.id.ly_battery_info;
            LinearLayout lyBatteryInfo = ViewBindings.findChildViewById(rootView, id);
            if (lyBatteryInfo == null) {
                break missingId;
            }

            id = R.id.ly_deep_scan;
            LinearLayout lyDeepScan = ViewBindings.findChildViewById(rootView, id);
            if (lyDeepScan == null) {
                break missingId;
            }

            id = R.id.ly_device_info;
            LinearLayout lyDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (lyDeviceInfo == null) {
                break missingId;
            }

            id = R.id.ly_features;
            LinearLayout lyFeatures = ViewBindings.findChildViewById(rootView, id);
            if (lyFeatures == null) {
                break missingId;
            }

            id = R.id.ly_files_scan;
            LinearLayout lyFilesScan = ViewBindings.findChildViewById(rootView, id);
            if (lyFilesScan == null) {
                break missingId;
            }

            id = R.id.ly_junk_cleaner;
            LinearLayout lyJunkCleaner = ViewBindings.findChildViewById(rootView, id);
            if (lyJunkCleaner == null) {
                break missingId;
            }

            id = R.id.ly_top_bar;
            LinearLayout lyTopBar = ViewBindings.findChildViewById(rootView, id);
            if (lyTopBar == null) {
                break missingId;
            }

            id = R.id.premiumIcon;
            ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (premiumIcon == null) {
                break missingId;
            }

            id = R.id.status_view;
            CircularProgressView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tutorial_icon;
            ImageView tutorialIcon = ViewBindings.findChildViewById(rootView, id);
            if (tutorialIcon == null) {
                break missingId;
            }

            id = R.id.virus_click_view;
            LinearLayout virusClickView = ViewBindings.findChildViewById(rootView, id);
            if (virusClickView == null) {
                break missingId;
            }

            // All eighteen views were found; the cast requires the layout's root element to be a
            // ConstraintLayout.
            return new FragmentHomeBinding((ConstraintLayout) rootView,
                    actionButton,
                    bannerContainer,
                    btnScan,
                    lyAction,
                    lyAppsScan,
                    lyBatteryInfo,
                    lyDeepScan,
                    lyDeviceInfo,
                    lyFeatures,
                    lyFilesScan,
                    lyJunkCleaner,
                    lyTopBar,
                    premiumIcon,
                    statusView,
                    subtitleText,
                    titleText,
                    tutorialIcon,
                    virusClickView);
        }
        // getResourceName gives the full package:type/entry form, so a missing btn_scan reads as
        // the app package followed by :id/btn_scan.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
