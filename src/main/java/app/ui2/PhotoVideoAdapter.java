package app.ui2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_tools, bound by hand in ToolsFragment.onCreateView. The two lists keep the
 * layout's id spelling, as ToolsFragment reads them.
 */
public final class PhotoVideoAdapter {
    public final ConstraintLayout rootView;
    public final LinearLayout nativeContainerBottom;
    public final ImageView premiumIcon;
    public final RecyclerView rec_features_1;
    public final RecyclerView rec_features_2;

    public PhotoVideoAdapter(final ConstraintLayout rootView, final LinearLayout nativeContainerBottom,
            final ImageView premiumIcon, final RecyclerView recFeatures1, final RecyclerView recFeatures2) {
        this.rootView = rootView;
        this.nativeContainerBottom = nativeContainerBottom;
        this.premiumIcon = premiumIcon;
        this.rec_features_1 = recFeatures1;
        this.rec_features_2 = recFeatures2;
    }
}
