/*
 * Binds activity_device_info, a scrolling column of eight spec cards plus a loading overlay and a
 * native ad slot, all reachable from one object built by bind. inflate creates the view tree and
 * passes it to bind. bind looks up each required child in a fixed order and wraps every card's
 * view in its own SpecItemBinding. Several fields are second names for the same objects:
 * specScreen through specWifi share the second to eighth cards, contentLayout shares dataLayout
 * and rootLayout shares the root. A change made through either name is therefore seen through the
 * other.
 */
package com.torteren.antivirus.clean.aztac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;

import app.scan.ui.LoadingLayoutBinding;
import app.scan.ui.SpecItemBinding;

/** Binding of activity_device_info: eight spec cards under the loading overlay. */
public final class ActivityDeviceInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final NestedScrollView dataLayout;
    /**
     * Kept under its ordinal name only; unlike the cards after it, the first card gets no
     * spec-named alias.
     */
    public final SpecItemBinding firstSpecItem;
    public final SpecItemBinding secondSpecItem;
    /**
     * Same SpecItemBinding as secondSpecItem; each spec-named field below is paired the same way
     * with the ordinal field before it, screen through wifi matching the second through eighth
     * cards.
     */
    public final SpecItemBinding specScreen;
    public final SpecItemBinding thirdSpecItem;
    public final SpecItemBinding specCamera;
    public final SpecItemBinding fourthSpecItem;
    public final SpecItemBinding specRam;
    public final SpecItemBinding fifthSpecItem;
    public final SpecItemBinding specRom;
    public final SpecItemBinding sixthSpecItem;
    public final SpecItemBinding specDisplay;
    public final SpecItemBinding seventhSpecItem;
    public final SpecItemBinding specBattery;
    public final SpecItemBinding eighthSpecItem;
    public final SpecItemBinding specWifi;
    public final LoadingLayoutBinding loadingLayout;
    /** The names the screen's setup reads: the content (dataLayout), the root, and the native ad slot. */
    public final NestedScrollView contentLayout;
    public final ConstraintLayout rootLayout;
    public final LinearLayout adContainer;

    /**
     * Receives only the twelve distinct objects bind found and fills the aliases from them rather
     * than looking anything up again; the eight SpecItemBinding parameters share a type, so
     * swapping two in bind's call would compile and silently move a spec name onto the wrong card.
     */
    private ActivityDeviceInfoBinding(ConstraintLayout rootView, NestedScrollView dataLayout, SpecItemBinding firstSpecItem, SpecItemBinding secondSpecItem, SpecItemBinding thirdSpecItem, SpecItemBinding fourthSpecItem, SpecItemBinding fifthSpecItem, SpecItemBinding sixthSpecItem, SpecItemBinding seventhSpecItem, SpecItemBinding eighthSpecItem, LoadingLayoutBinding loadingLayout, LinearLayout adContainer) {
        this.rootView = rootView;
        this.dataLayout = dataLayout;
        this.firstSpecItem = firstSpecItem;
        this.secondSpecItem = secondSpecItem;
        this.specScreen = secondSpecItem;
        this.thirdSpecItem = thirdSpecItem;
        this.specCamera = thirdSpecItem;
        this.fourthSpecItem = fourthSpecItem;
        this.specRam = fourthSpecItem;
        this.fifthSpecItem = fifthSpecItem;
        this.specRom = fifthSpecItem;
        this.sixthSpecItem = sixthSpecItem;
        this.specDisplay = sixthSpecItem;
        this.seventhSpecItem = seventhSpecItem;
        this.specBattery = seventhSpecItem;
        this.eighthSpecItem = eighthSpecItem;
        this.specWifi = eighthSpecItem;
        this.loadingLayout = loadingLayout;
        this.contentLayout = dataLayout;
        this.rootLayout = rootView;
        this.adContainer = adContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDeviceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false so a non-null parent only lends layout params; attaching happens
     * here with addView, which means attachToParent true requires a non-null parent.
     */
    public static ActivityDeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeviceInfoBinding bind(View view) {
        int id;
        // Every failed lookup breaks to the throw below with id left at the failing resource; for
        // example, if spec_item_3 is absent, the first two cards are already found and bound, id
        // equals R.id.spec_item_3, and the message names that id.
        missing: {
            id = R.id.ly_device_data;
            NestedScrollView dataLayout = ViewBindings.findChildViewById(view, id);
            if (dataLayout == null) {
                break missing;
            }
            id = R.id.spec_item_1;
            // Each card is found as a plain View and wrapped straight away, before the next card
            // is searched for, so bind works through the layout strictly in the order written.
            View firstSpecItemView = ViewBindings.findChildViewById(view, id);
            if (firstSpecItemView == null) {
                break missing;
            }
            SpecItemBinding firstSpecItem = SpecItemBinding.bind(firstSpecItemView);
            id = R.id.spec_item_2;
            View secondSpecItemView = ViewBindings.findChildViewById(view, id);
            if (secondSpecItemView == null) {
                break missing;
            }
            SpecItemBinding secondSpecItem = SpecItemBinding.bind(secondSpecItemView);
            id = R.id.spec_item_3;
            View thirdSpecItemView = ViewBindings.findChildViewById(view, id);
            if (thirdSpecItemView == null) {
                break missing;
            }
            SpecItemBinding thirdSpecItem = SpecItemBinding.bind(thirdSpecItemView);
            id = R.id.spec_item_4;
            View fourthSpecItemView = ViewBindings.findChildViewById(view, id);
            if (fourthSpecItemView == null) {
                break missing;
            }
            SpecItemBinding fourthSpecItem = SpecItemBinding.bind(fourthSpecItemView);
            id = R.id.spec_item_5;
            View fifthSpecItemView = ViewBindings.findChildViewById(view, id);
            if (fifthSpecItemView == null) {
                break missing;
            }
            SpecItemBinding fifthSpecItem = SpecItemBinding.bind(fifthSpecItemView);
            id = R.id.spec_item_6;
            View sixthSpecItemView = ViewBindings.findChildViewById(view, id);
            if (sixthSpecItemView == null) {
                break missing;
            }
            SpecItemBinding sixthSpecItem = SpecItemBinding.bind(sixthSpecItemView);
            id = R.id.spec_item_7;
            View seventhSpecItemView = ViewBindings.findChildViewById(view, id);
            if (seventhSpecItemView == null) {
                break missing;
            }
            SpecItemBinding seventhSpecItem = SpecItemBinding.bind(seventhSpecItemView);
            id = R.id.spec_item_8;
            View eighthSpecItemView = ViewBindings.findChildViewById(view, id);
            if (eighthSpecItemView == null) {
                break missing;
            }
            SpecItemBinding eighthSpecItem = SpecItemBinding.bind(eighthSpecItemView);
            // The loading overlay and the ad slot are required as well: a layout lacking either
            // makes bind throw instead of leaving the field null.
            id = R.id.loadingLayout;
            View loadingLayoutView = ViewBindings.findChildViewById(view, id);
            if (loadingLayoutView == null) {
                break missing;
            }
            LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(loadingLayoutView);
            id = R.id.native_container;
            LinearLayout adContainer = ViewBindings.findChildViewById(view, id);
            if (adContainer == null) {
                break missing;
            }
            // The root is cast only after every child was found, so a missing child is reported
            // ahead of a root that is not a ConstraintLayout, which fails here with a
            // ClassCastException.
            return new ActivityDeviceInfoBinding((ConstraintLayout) view, dataLayout, firstSpecItem, secondSpecItem, thirdSpecItem, fourthSpecItem, fifthSpecItem, sixthSpecItem, seventhSpecItem, eighthSpecItem, loadingLayout, adContainer);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
