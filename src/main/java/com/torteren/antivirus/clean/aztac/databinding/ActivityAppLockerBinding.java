/*
 * Lets callers reach the inflated activity_app_locker views through one object instead of repeated
 * lookups. inflate creates the view tree and hands it to bind. bind finds the one required child
 * and wraps it with the ConstraintLayout root, or throws a NullPointerException naming the id it
 * could not find.
 */
package com.torteren.antivirus.clean.aztac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;

/** Binding of activity_app_locker: the container of the pattern and app-locker fragments. */
public final class ActivityAppLockerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout fragmentContainer;

    private ActivityAppLockerBinding(ConstraintLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAppLockerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so a non-null parent only supplies layout params;
     * attaching is done here by hand, which means attachToParent true requires a non-null parent.
     */
    public static ActivityAppLockerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_app_locker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAppLockerBinding bind(View view) {
        int id;
        // Breaking out of this block skips the return and lands on the throw, with id still
        // holding the lookup that failed.
        missing: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer == null) {
                break missing;
            }
            return new ActivityAppLockerBinding((ConstraintLayout) view, fragmentContainer);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
