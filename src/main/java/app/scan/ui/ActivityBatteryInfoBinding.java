/*
 * Holds typed references to the battery info screen's views. inflate creates the layout, and bind
 * looks up each required child by id, binds the nested top bar and loading layout, and throws on
 * the first one missing. showState then writes a BatteryInfoState into the text views inside the
 * three cards as labelled lines. Several fields are aliases: statusBar is the root itself, and
 * header and progressLayout are the same loading layout binding.
 */
package app.scan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;

import app.work.TopBarBinding;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.components.BatteryInfoState;

/** Binding of activity_battery_info: the top bar, three info cards and the footer, under the loading overlay. */
public final class ActivityBatteryInfoBinding implements ViewBinding {
    /**
     * Also exposed as statusBar; getRoot returns this same view.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout statusBar;
    public final FrameLayout toolbar;
    public final TopBarBinding topBar;
    public final LinearLayout adContainer;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final LinearLayout footer;
    public final AppCompatButton btnGotIt;
    public final LoadingLayoutBinding loadingLayout;
    /**
     * Same object as loadingLayout and progressLayout, so acting through any of the three names
     * affects the one overlay.
     */
    public final LoadingLayoutBinding header;
    /** The loading overlay, under the name the battery animator reads. */
    public final LoadingLayoutBinding progressLayout;

    /**
     * Only ten views are passed in; the three alias fields are filled from root and loadingLayout
     * rather than from lookups of their own.
     */
    private ActivityBatteryInfoBinding(ConstraintLayout rootView, FrameLayout toolbar, TopBarBinding topBar, LinearLayout adContainer, CardView firstCard, CardView secondCard, CardView thirdCard, LinearLayout footer, AppCompatButton btnGotIt, LoadingLayoutBinding loadingLayout) {
        this.rootView = rootView;
        this.statusBar = rootView;
        this.toolbar = toolbar;
        this.topBar = topBar;
        this.adContainer = adContainer;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.footer = footer;
        this.btnGotIt = btnGotIt;
        this.loadingLayout = loadingLayout;
        this.header = loadingLayout;
        this.progressLayout = loadingLayout;
    }

    /** Writes a battery read into the three cards: level and charge, condition, and time left per use. */
    public void showState(Context context, BatteryInfoState state) {
        ((TextView) firstCard.findViewById(R.id.tv_battery_status)).setText(
                row(context, R.string.spec_level, state.getBatteryPercent() + "%")
                        + "\n" + state.getBatteryRemaining() + "\n" + state.getBatteryPower());
        ((TextView) secondCard.findViewById(R.id.tv_battery_details)).setText(
                row(context, R.string.spec_health, state.getBatteryHealth())
                        + "\n" + row(context, R.string.spec_temperature, state.getTemp())
                        + "\n" + row(context, R.string.spec_voltage, state.getBatteryVoltage())
                        + "\n" + row(context, R.string.spec_capacity, state.getBatteryCapacity()));
        ((TextView) thirdCard.findViewById(R.id.tv_battery_usage)).setText(
                row(context, R.string.h6_video_use, state.getVideoTime())
                        + "\n" + row(context, R.string.h6_audio_use, state.getAudioTime())
                        + "\n" + row(context, R.string.h6_network_use, state.getNetworkTime()));
    }

    /**
     * Joins a resolved label and a value; for example, a label resolving to Voltage and the value
     * 4200 mV give "Voltage: 4200 mV". The value is used as given, so a null value prints as null.
     */
    private static String row(Context context, int label, String value) {
        return context.getString(label) + ": " + value;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without parent layout params and left unattached.
     */
    public static ActivityBatteryInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached, then adds the root by hand when asked; a non-null parent still
     * supplies the layout params. Passing attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static ActivityBatteryInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_battery_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order written and stop at the first absent child; each nested binding is
     * built only once its root view is found.
     */
    public static ActivityBatteryInfoBinding bind(View view) {
        int id;
        // Breaking out of this block skips the constructor and falls through to the throw, with id
        // still holding the failed lookup's id.
        missing: {
            id = R.id.ly_toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missing;
            }
            id = R.id.top_bar;
            View topBarView = ViewBindings.findChildViewById(view, id);
            if (topBarView == null) {
                break missing;
            }
            // The top bar's own children are resolved by its binding before the remaining lookups
            // here run.
            TopBarBinding topBar = TopBarBinding.bind(topBarView);
            id = R.id.native_container;
            LinearLayout adContainer = ViewBindings.findChildViewById(view, id);
            if (adContainer == null) {
                break missing;
            }
            id = R.id.card_battery_1;
            CardView firstCard = ViewBindings.findChildViewById(view, id);
            if (firstCard == null) {
                break missing;
            }
            id = R.id.card_battery_2;
            CardView secondCard = ViewBindings.findChildViewById(view, id);
            if (secondCard == null) {
                break missing;
            }
            id = R.id.card_battery_3;
            CardView thirdCard = ViewBindings.findChildViewById(view, id);
            if (thirdCard == null) {
                break missing;
            }
            id = R.id.ly_battery_footer;
            LinearLayout footer = ViewBindings.findChildViewById(view, id);
            if (footer == null) {
                break missing;
            }
            id = R.id.btn_got_it;
            AppCompatButton btnGotIt = ViewBindings.findChildViewById(view, id);
            if (btnGotIt == null) {
                break missing;
            }
            id = R.id.loadingLayout;
            View loadingLayoutView = ViewBindings.findChildViewById(view, id);
            if (loadingLayoutView == null) {
                break missing;
            }
            LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(loadingLayoutView);
            // The root view passed in must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityBatteryInfoBinding((ConstraintLayout) view, toolbar, topBar, adContainer, firstCard, secondCard, thirdCard, footer, btnGotIt, loadingLayout);
        }
        // getResourceName turns the id into its full resource name, one ending in id/ followed by
        // the view's name, for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
