/*
 * Holds the views of a scan item in either of two layouts, with one constructor for each layout.
 * Where the layouts differ, fields are typed as View, ViewGroup or Object. The same field can then
 * hold a nested binding from one constructor and a TextView from the other. Code that reads the
 * Object fields must know which constructor built the instance and cast to match it.
 */
package app.scan.ui;

import app.fragment.effects.ActivityBinding;
import app.work.TopBarBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding shared by two layouts; each constructor fills the fields for one layout.
 */
public final class ScanItemBinding {

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Holds a ConstraintLayout from the first constructor and a LinearLayout from the second.
     */
    @NonNull
    public final ViewGroup rootContainer;

    @NonNull
    public final ViewGroup topContainer;

    @NonNull
    public final ViewGroup middleContainer;

    @NonNull
    public final ViewGroup bottomContainer;

    /**
     * Holds an AppCompatButton from the first constructor and a LinearLayout from the second.
     */
    @NonNull
    public final View cardView;

    /**
     * Holds a LoadingLayoutBinding from the first constructor and a CardView from the second, so
     * any cast must match how the instance was built.
     */
    @NonNull
    public final Object titleHolder;

    /**
     * Holds an ActivityBinding from the first constructor and a TextView from the second.
     */
    @NonNull
    public final Object firstText;

    /**
     * Holds a ClickListener from the first constructor and a TextView from the second.
     */
    @NonNull
    public final Object secondText;

    /**
     * Holds a RecyclerView from the first constructor and a TextView from the second; both are
     * Views, which is why the field has this type.
     */
    @NonNull
    public final View thirdText;

    /**
     * Holds a TopBarBinding from the first constructor and a TextView from the second.
     */
    @NonNull
    public final Object fourthText;

    /**
     * Takes thirteen arguments, while the second constructor takes fourteen, so argument count and
     * types decide which layout's mapping a call uses.
     */
    public ScanItemBinding(@NonNull ConstraintLayout rootContainer, @NonNull AppCompatButton cardView, @NonNull ConstraintLayout topContainer, @NonNull ImageView iconView, @NonNull LoadingLayoutBinding titleHolder, @NonNull ActivityBinding firstText, @NonNull ClickListener secondText, @NonNull LinearLayout leftLayout, @NonNull ConstraintLayout middleContainer, @NonNull ConstraintLayout bottomContainer, @NonNull LinearLayout rightLayout, @NonNull RecyclerView thirdText, @NonNull TopBarBinding fourthText) {
        this.rootContainer = rootContainer;
        this.cardView = cardView;
        this.topContainer = topContainer;
        this.iconView = iconView;
        this.titleHolder = titleHolder;
        this.firstText = firstText;
        this.secondText = secondText;
        this.leftLayout = leftLayout;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.rightLayout = rightLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public ScanItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout leftLayout, @NonNull ImageView iconView, @NonNull LinearLayout rightLayout, @NonNull LinearLayout rootContainer, @NonNull LinearLayout topContainer, @NonNull LinearLayout middleContainer, @NonNull LinearLayout bottomContainer, @NonNull LinearLayout cardView, @NonNull CardView titleHolder, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.leftLayout = leftLayout;
        this.iconView = iconView;
        this.rightLayout = rightLayout;
        this.rootContainer = rootContainer;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.cardView = cardView;
        this.titleHolder = titleHolder;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
