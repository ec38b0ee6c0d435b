package app.fragment.effects;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

/**
 * A root with two views, shared by small layouts: the splash (progress ring and percent text),
 * the privacy-policy page (progress bar and web view), the media footer row, the spec rows, the
 * empty-list card (no_media_layout: icon and label) and the cleaning-done card (animation and
 * heading). kind tells which layout it holds.
 */
public class ActivityBinding implements ViewBinding {
    public final View root;
    public final View rootView;
    public final View layout;
    public final View primaryView;
    public final View icon;
    public final View progressBar;
    public final View secondaryView;
    public final View label;
    public final Object title;
    public final WebView webView;
    /** A name/value row's value text (the primary view). */
    public final View value;
    /** The splash's progress ring and percent text, under the names its animator reads. */
    public final View progressView;
    public final View percentText;
    public final int kind;

    public ActivityBinding(View root, View primaryView, View secondaryView, int kind) {
        this.root = root;
        this.rootView = root;
        this.layout = root;
        this.primaryView = primaryView;
        this.value = primaryView;
        this.progressBar = primaryView;
        this.icon = primaryView;
        this.secondaryView = secondaryView;
        this.title = secondaryView;
        this.label = secondaryView;
        this.webView = secondaryView instanceof WebView ? (WebView) secondaryView : null;
        this.kind = kind;
        this.progressView = primaryView;
        this.percentText = secondaryView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
