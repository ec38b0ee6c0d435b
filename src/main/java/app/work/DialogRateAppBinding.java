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

import app.function.PairTransform;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Binding of dialog_rate_app (built by the settings screen), and also the "loading ad" dialog that
 * AdManager shows while an interstitial loads (built from an Activity). Built from a factory and a
 * kind (25-28) it is instead a serializer cache: each type's answer is made once by the factory
 * (one argument for a class, class and type arguments for a parametrized type) and kept.
 */
public final class DialogRateAppBinding {
    public final View root;
    public final TextView btnMaybeLater;
    public final AppCompatButton btnSubmit;
    public final ImageView imgRating;
    public final AppCompatRatingBar ratingBar;
    private Dialog dialog;
    /** As the measurement push's shared state: the view-hierarchy payload sent last (a JSONObject). */
    public Object lastPayload;
    private final Object factory;
    public final int kind;
    private final ConcurrentHashMap<Object, Object> cache = new ConcurrentHashMap<>();
    private static final Object NONE = new Object();

    public DialogRateAppBinding(View root, TextView btnMaybeLater, AppCompatButton btnSubmit, ImageView imgRating,
            AppCompatRatingBar ratingBar) {
        this.root = root;
        this.btnMaybeLater = btnMaybeLater;
        this.btnSubmit = btnSubmit;
        this.imgRating = imgRating;
        this.ratingBar = ratingBar;
        this.factory = null;
        this.kind = 0;
    }

    public DialogRateAppBinding(Object factory, int kind) {
        this.root = null;
        this.btnMaybeLater = null;
        this.btnSubmit = null;
        this.imgRating = null;
        this.ratingBar = null;
        this.factory = factory;
        this.kind = kind;
    }

    /** The cached answer for a class, made by the one-argument factory on first request; null if none. */
    @SuppressWarnings("unchecked")
    public <T> T get(Object type) {
        Object value = cache.get(type);
        if (value == null) {
            Object made = ((Function1<Object, Object>) factory).invoke(type);
            value = cache.putIfAbsent(type, made == null ? NONE : made);
            if (value == null) {
                value = made == null ? NONE : made;
            }
        }
        return value == NONE ? null : (T) value;
    }

    /** The cached answer for a class with type arguments; null if none or if making it failed. */
    @SuppressWarnings("unchecked")
    public <T> T getParametrized(Object type, List<?> typeArguments) {
        Pair<Object, List<?>> key = new Pair<>(type, typeArguments);
        Object value = cache.get(key);
        if (value == null) {
            Object made;
            try {
                made = ((PairTransform) factory).invoke(type, typeArguments);
            } catch (RuntimeException e) {
                made = null;
            }
            value = cache.putIfAbsent(key, made == null ? NONE : made);
            if (value == null) {
                value = made == null ? NONE : made;
            }
        }
        return value == NONE ? null : (T) value;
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
