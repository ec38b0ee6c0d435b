/*
 * Binds activity_media_loader, the media screen with a back arrow, a title, type and size labels,
 * a select-all label and box, the media list and a delete button. It also holds three overlays:
 * deleting, loading and missing permission. inflate creates the tree and passes it to bind, which
 * looks up the twelve required children in a fixed order, wraps the three overlays in their own
 * bindings, and throws naming the first missing id. The constructor then copies three of them
 * under second names. The selection code and the rest of the screen therefore act on the same
 * button, label and box.
 */
package com.torteren.antivirus.clean.aztac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;

import app.scan.ui.LoadingLayoutBinding;
import bindings.NoPermissionBinding;

/** Binding of activity_media_loader: the photo/video cleaner grid with its header and select-all row. */
public final class ActivityMediaLoaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout lyMedia;
    public final ImageView backArrow;
    public final TextView title;
    public final TextView tvAllType;
    public final TextView tvQuantitySize;
    public final TextView tvSelectAll;
    public final CheckBox checkSelectAll;
    public final RecyclerView recMedia;
    public final AppCompatButton btnDelete;
    public final LayoutMediaDeletingBinding lyDeleting;
    public final LoadingLayoutBinding loadingLayout;
    public final NoPermissionBinding noPermissionLayout;
    /** The delete button and the select-all label and box under the names the selection callback reads. */
    public final AppCompatButton deleteButton;
    public final TextView selectAllText;
    public final CheckBox selectAllCheckBox;

    /**
     * Takes only the distinct views bind found and fills the three alias fields from them;
     * tvAllType, tvQuantitySize and tvSelectAll share a type, so a swap in bind's argument order
     * would compile and silently relabel them.
     */
    private ActivityMediaLoaderBinding(ConstraintLayout rootView, LinearLayout lyMedia, ImageView backArrow, TextView title, TextView tvAllType, TextView tvQuantitySize, TextView tvSelectAll, CheckBox checkSelectAll, RecyclerView recMedia, AppCompatButton btnDelete, LayoutMediaDeletingBinding lyDeleting, LoadingLayoutBinding loadingLayout, NoPermissionBinding noPermissionLayout) {
        this.rootView = rootView;
        this.lyMedia = lyMedia;
        this.backArrow = backArrow;
        this.title = title;
        this.tvAllType = tvAllType;
        this.tvQuantitySize = tvQuantitySize;
        this.tvSelectAll = tvSelectAll;
        this.checkSelectAll = checkSelectAll;
        this.recMedia = recMedia;
        this.btnDelete = btnDelete;
        // The alias assignments can sit anywhere among the others, since they read parameters, not
        // fields, and so depend on no earlier assignment.
        this.deleteButton = btnDelete;
        this.selectAllText = tvSelectAll;
        this.selectAllCheckBox = checkSelectAll;
        this.lyDeleting = lyDeleting;
        this.loadingLayout = loadingLayout;
        this.noPermissionLayout = noPermissionLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMediaLoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent: the inflater only borrows the parent's layout
     * params, and the attaching is done here with addView.
     */
    public static ActivityMediaLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_media_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMediaLoaderBinding bind(View view) {
        int id;
        // Each break jumps to the throw with id naming the failed lookup; for example, if
        // check_select_all is missing, the six views before it were found but nothing is built,
        // and the message names check_select_all.
        missing: {
            id = R.id.ly_media;
            LinearLayout lyMedia = ViewBindings.findChildViewById(view, id);
            if (lyMedia == null) {
                break missing;
            }
            id = R.id.iv_media_back;
            ImageView backArrow = ViewBindings.findChildViewById(view, id);
            if (backArrow == null) {
                break missing;
            }
            id = R.id.tv_media_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missing;
            }
            id = R.id.tv_all_type;
            TextView tvAllType = ViewBindings.findChildViewById(view, id);
            if (tvAllType == null) {
                break missing;
            }
            id = R.id.tv_quantity_size;
            TextView tvQuantitySize = ViewBindings.findChildViewById(view, id);
            if (tvQuantitySize == null) {
                break missing;
            }
            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(view, id);
            if (tvSelectAll == null) {
                break missing;
            }
            id = R.id.check_select_all;
            CheckBox checkSelectAll = ViewBindings.findChildViewById(view, id);
            if (checkSelectAll == null) {
                break missing;
            }
            id = R.id.rec_media;
            RecyclerView recMedia = ViewBindings.findChildViewById(view, id);
            if (recMedia == null) {
                break missing;
            }
            id = R.id.btn_delete;
            AppCompatButton btnDelete = ViewBindings.findChildViewById(view, id);
            if (btnDelete == null) {
                break missing;
            }
            // Overlay views are fetched as plain Views and handed to their binding's bind straight
            // away, so the deleting overlay is bound before the loading and permission ones are
            // searched for.
            id = R.id.ly_deleting;
            View lyDeletingView = ViewBindings.findChildViewById(view, id);
            if (lyDeletingView == null) {
                break missing;
            }
            LayoutMediaDeletingBinding lyDeleting = LayoutMediaDeletingBinding.bind(lyDeletingView);
            id = R.id.loadingLayout;
            View loadingLayoutView = ViewBindings.findChildViewById(view, id);
            if (loadingLayoutView == null) {
                break missing;
            }
            LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(loadingLayoutView);
            id = R.id.no_permission_layout;
            View noPermissionLayoutView = ViewBindings.findChildViewById(view, id);
            if (noPermissionLayoutView == null) {
                break missing;
            }
            NoPermissionBinding noPermissionLayout = NoPermissionBinding.bind(noPermissionLayoutView);
            // The root cast comes last, after all twelve lookups succeeded, so missing children
            // are reported ahead of a root of the wrong type.
            return new ActivityMediaLoaderBinding((ConstraintLayout) view, lyMedia, backArrow, title, tvAllType, tvQuantitySize, tvSelectAll, checkSelectAll, recMedia, btnDelete, lyDeleting, loadingLayout, noPermissionLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
