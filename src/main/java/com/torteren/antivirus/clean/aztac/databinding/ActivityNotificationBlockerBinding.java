/*
 * Binds activity_notification_blocker, which holds a top bar, a data column with an All tab and a
 * Blocked tab, each with a text and an underline bar, a native ad slot and a pager. It also holds
 * three overlays for missing permission, the cleaning animation and the cleaning-done card.
 * inflate builds the tree and passes it to bind, which fetches the thirteen required children in
 * order and wraps the top bar and overlays in their own bindings. The constructor then gives five
 * of those objects a second name each. Because an alias is the same object, hiding cardLayout
 * hides dataLayout and showing emptyView shows statusView.
 */
package com.torteren.antivirus.clean.aztac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torteren.antivirus.clean.aztac.R;

import app.scan.ui.CleanAnimBinding;
import app.work.TopBarBinding;
import cleaning.CleaningDoneLayoutBinding;
import bindings.NoPermissionBinding;

/** Binding of activity_notification_blocker: the All/Blocked tabs and their pager, and the no-permission card. */
public final class ActivityNotificationBlockerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TopBarBinding topBar;
    public final LinearLayout dataLayout;
    public final LinearLayout tabAll;
    public final TextView txtAll;
    public final View barTabAll;
    public final LinearLayout tabBlocked;
    public final TextView txtBlocked;
    public final View barTabBlocked;
    public final LinearLayout nativeContainer;
    public final ViewPager2 viewPager;
    public final NoPermissionBinding noPermissionLayout;
    /** The tab texts under the names the screen reads. */
    public final TextView txtTabAll;
    public final TextView txtTabBlocked;
    /** The cleaning step's views: the list card hidden while cleaning, the deleting animation shown instead, and the root behind the status bar. */
    public final View cardLayout;
    public final CleanAnimBinding statusView;
    public final ConstraintLayout infoContainer;
    /** The cleaning-done card: its animation shows with the done sound once blocked notifications are cleared. */
    public final CleaningDoneLayoutBinding resultLayout;
    /** The deleting view under the name the step that brings the list card back hides it by. */
    public final CleanAnimBinding emptyView;

    /**
     * Receives the thirteen distinct children and sets the five alias fields from parameters;
     * txtAll and txtBlocked share a type, as do the bars and the three LinearLayouts, so bind must
     * pass them in this exact order or the tabs would swap without a compile error.
     */
    private ActivityNotificationBlockerBinding(ConstraintLayout rootView, TopBarBinding topBar, LinearLayout dataLayout, LinearLayout tabAll, TextView txtAll, View barTabAll, LinearLayout tabBlocked, TextView txtBlocked, View barTabBlocked, LinearLayout nativeContainer, ViewPager2 viewPager, NoPermissionBinding noPermissionLayout, CleanAnimBinding statusView, CleaningDoneLayoutBinding resultLayout) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.dataLayout = dataLayout;
        this.tabAll = tabAll;
        this.txtAll = txtAll;
        this.barTabAll = barTabAll;
        this.tabBlocked = tabBlocked;
        this.txtBlocked = txtBlocked;
        this.barTabBlocked = barTabBlocked;
        this.nativeContainer = nativeContainer;
        this.viewPager = viewPager;
        this.noPermissionLayout = noPermissionLayout;
        this.txtTabAll = txtAll;
        this.txtTabBlocked = txtBlocked;
        // cardLayout is typed View though it holds the LinearLayout dataLayout, so code using this
        // name sees only View methods such as visibility.
        this.cardLayout = dataLayout;
        this.statusView = statusView;
        this.infoContainer = rootView;
        this.resultLayout = resultLayout;
        // emptyView and statusView are one CleanAnimBinding, so any state set through one is what
        // the other reports.
        this.emptyView = statusView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityNotificationBlockerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the inflater is told not to attach and
     * the view is attached here with addView.
     */
    public static ActivityNotificationBlockerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notification_blocker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNotificationBlockerBinding bind(View view) {
        int id;
        // Breaking out lands on the throw with id still naming the failed lookup; if status_view
        // is missing, for example, the tabs, the pager and the permission card are already found,
        // and the message names status_view.
        missing: {
            id = R.id.top_bar;
            View topBarView = ViewBindings.findChildViewById(view, id);
            if (topBarView == null) {
                break missing;
            }
            TopBarBinding topBar = TopBarBinding.bind(topBarView);
            id = R.id.ly_data;
            LinearLayout dataLayout = ViewBindings.findChildViewById(view, id);
            if (dataLayout == null) {
                break missing;
            }
            id = R.id.tabAll;
            LinearLayout tabAll = ViewBindings.findChildViewById(view, id);
            if (tabAll == null) {
                break missing;
            }
            id = R.id.txt_tab_all;
            TextView txtAll = ViewBindings.findChildViewById(view, id);
            if (txtAll == null) {
                break missing;
            }
            // The underline bars are fetched as plain Views, so any view type with these ids is
            // accepted.
            id = R.id.bar_tab_all;
            View barTabAll = ViewBindings.findChildViewById(view, id);
            if (barTabAll == null) {
                break missing;
            }
            id = R.id.tabBlocked;
            LinearLayout tabBlocked = ViewBindings.findChildViewById(view, id);
            if (tabBlocked == null) {
                break missing;
            }
            id = R.id.txt_tab_blocked;
            TextView txtBlocked = ViewBindings.findChildViewById(view, id);
            if (txtBlocked == null) {
                break missing;
            }
            id = R.id.bar_tab_blocked;
            View barTabBlocked = ViewBindings.findChildViewById(view, id);
            if (barTabBlocked == null) {
                break missing;
            }
            id = R.id.native_container;
            LinearLayout nativeContainer = ViewBindings.findChildViewById(view, id);
            if (nativeContainer == null) {
                break missing;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missing;
            }
            // The overlays come last, and each view is wrapped in its binding as soon as it is
            // found, before the next lookup runs.
            id = R.id.no_permission_layout;
            View noPermissionLayoutView = ViewBindings.findChildViewById(view, id);
            if (noPermissionLayoutView == null) {
                break missing;
            }
            NoPermissionBinding noPermissionLayout = NoPermissionBinding.bind(noPermissionLayoutView);
            id = R.id.status_view;
            View statusViewView = ViewBindings.findChildViewById(view, id);
            if (statusViewView == null) {
                break missing;
            }
            CleanAnimBinding statusView = CleanAnimBinding.bind(statusViewView);
            id = R.id.result_layout;
            View resultLayoutView = ViewBindings.findChildViewById(view, id);
            if (resultLayoutView == null) {
                break missing;
            }
            CleaningDoneLayoutBinding resultLayout = CleaningDoneLayoutBinding.bind(resultLayoutView);
            // The cast to ConstraintLayout happens only after all lookups succeed, so a missing
            // child is reported ahead of a wrong root type.
            return new ActivityNotificationBlockerBinding((ConstraintLayout) view, topBar, dataLayout, tabAll, txtAll, barTabAll, tabBlocked, txtBlocked, barTabBlocked, nativeContainer, viewPager, noPermissionLayout, statusView, resultLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
