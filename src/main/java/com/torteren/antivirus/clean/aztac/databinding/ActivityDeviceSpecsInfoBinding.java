/*
 * Binds activity_device_specs_info, which shows one spec card, its foreground image, a list of
 * detail rows and a confirm button under a shared top bar. inflate builds the tree and passes it
 * to bind. bind fetches the five required children in order, wrapping the top bar in its own
 * TopBarBinding, and throws naming the first id it cannot find.
 */
package com.torteren.antivirus.clean.aztac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;

import app.work.TopBarBinding;

/** Binding of activity_device_specs_info: one spec card and the list of its rows. */
public final class ActivityDeviceSpecsInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TopBarBinding topBar;
    public final FrameLayout lySpecCard;
    public final ImageView imgFgSpec;
    public final RecyclerView recSpecsInfo;
    public final AppCompatButton btnGotIt;

    private ActivityDeviceSpecsInfoBinding(ConstraintLayout rootView, TopBarBinding topBar, FrameLayout lySpecCard, ImageView imgFgSpec, RecyclerView recSpecsInfo, AppCompatButton btnGotIt) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.lySpecCard = lySpecCard;
        this.imgFgSpec = imgFgSpec;
        this.recSpecsInfo = recSpecsInfo;
        this.btnGotIt = btnGotIt;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDeviceSpecsInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because attaching is done here with addView
     * rather than by the inflater, which only borrows the parent's layout params.
     */
    public static ActivityDeviceSpecsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_specs_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeviceSpecsInfoBinding bind(View view) {
        int id;
        // A break leaves this block with id set to the lookup that failed, so the message after it
        // names that view; the top bar is found and bound before the card is even searched for.
        missing: {
            id = R.id.top_bar;
            View topBarView = ViewBindings.findChildViewById(view, id);
            if (topBarView == null) {
                break missing;
            }
            TopBarBinding topBar = TopBarBinding.bind(topBarView);
            id = R.id.ly_spec_card;
            FrameLayout lySpecCard = ViewBindings.findChildViewById(view, id);
            if (lySpecCard == null) {
                break missing;
            }
            id = R.id.img_fg_spec;
            ImageView imgFgSpec = ViewBindings.findChildViewById(view, id);
            if (imgFgSpec == null) {
                break missing;
            }
            id = R.id.rec_specs_info;
            RecyclerView recSpecsInfo = ViewBindings.findChildViewById(view, id);
            if (recSpecsInfo == null) {
                break missing;
            }
            id = R.id.btn_got_it;
            AppCompatButton btnGotIt = ViewBindings.findChildViewById(view, id);
            if (btnGotIt == null) {
                break missing;
            }
            // The root is cast to ConstraintLayout only after every child is found, so a missing
            // child is reported ahead of a wrong root type.
            return new ActivityDeviceSpecsInfoBinding((ConstraintLayout) view, topBar, lySpecCard, imgFgSpec, recSpecsInfo, btnGotIt);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
