package app.work;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.torteren.antivirus.clean.aztac.R;

/**
 * Binding of dialog_rate_app (built by the settings screen), and also the "loading ad" dialog that
 * AdManager shows while an interstitial loads (built from an Activity).
 */
public final class DialogRateAppBinding {
    public final View root;
    public final TextView btnMaybeLater;
    public final AppCompatButton btnSubmit;
    public final ImageView imgRating;
    public final AppCompatRatingBar ratingBar;
    private Dialog dialog;

    public DialogRateAppBinding(View root, TextView btnMaybeLater, AppCompatButton btnSubmit, ImageView imgRating,
            AppCompatRatingBar ratingBar) {
        this.root = root;
        this.btnMaybeLater = btnMaybeLater;
        this.btnSubmit = btnSubmit;
        this.imgRating = imgRating;
        this.ratingBar = ratingBar;
    }

    /** The loading dialog; not cancelable, it goes when dismiss() is called. */
    public DialogRateAppBinding(Activity activity) {
        this(activity.getLayoutInflater().inflate(R.layout.dialog_loading_ad, null, false), null, null, null, null);
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show(Activity activity) {
        if (dialog != null && !activity.isFinishing() && !activity.isDestroyed() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
