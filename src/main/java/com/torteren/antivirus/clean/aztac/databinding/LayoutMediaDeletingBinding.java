/*
 * Binds the layout_media_deleting layout: its root LinearLayout and three children, a heading
 * text, a progress bar and a progress text. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind looks the three children up in order and throws on the first
 * one missing, naming its resource.
 */
package com.torteren.antivirus.clean.aztac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;

/** Binding of layout_media_deleting: the progress shown while photos or videos are deleted. */
public final class LayoutMediaDeletingBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The same LinearLayout as rootView, exposed publicly so callers can reach it as a field as
     * well as through getRoot.
     */
    public final LinearLayout root;
    public final TextView deletingTv;
    public final ProgressBar progressLayout;
    public final TextView progressText;

    private LayoutMediaDeletingBinding(LinearLayout rootView, TextView deletingTv, ProgressBar progressLayout, TextView progressText) {
        this.rootView = rootView;
        this.root = rootView;
        this.deletingTv = deletingTv;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the result is never attached and the layout is inflated
     * without parent layout params.
     */
    public static LayoutMediaDeletingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMediaDeletingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_media_deleting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMediaDeletingBinding bind(View view) {
        int id;
        // id keeps the last ID tried, so a break leaves the missing view's ID for the message
        // below; the lookups go tv_deleting, pg_deleting, tv_deleting_progress.
        missing: {
            id = R.id.tv_deleting;
            TextView deletingTv = ViewBindings.findChildViewById(view, id);
            if (deletingTv == null) {
                break missing;
            }
            id = R.id.pg_deleting;
            ProgressBar progressLayout = ViewBindings.findChildViewById(view, id);
            if (progressLayout == null) {
                break missing;
            }
            id = R.id.tv_deleting_progress;
            TextView progressText = ViewBindings.findChildViewById(view, id);
            if (progressText == null) {
                break missing;
            }
            // The cast requires the layout's root to be a LinearLayout, or ClassCastException is
            // thrown here.
            return new LayoutMediaDeletingBinding((LinearLayout) view, deletingTv, progressLayout, progressText);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
