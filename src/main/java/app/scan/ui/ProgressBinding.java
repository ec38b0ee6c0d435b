/*
 * Holds one layout's views in final fields and offers getters that return the same references
 * under other names. No getter creates or changes anything. Several names share one view:
 * getStatusText and getTxtAlbums both return tvTitleLeft, and getStatsView and getSelectAllLayout
 * both return topView.
 */
package app.scan.ui;

import app.fragment.effects.ActivityBinding;
import app.work.TopBarBinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressBinding {
    public final ConstraintLayout contentCanvas;
    public final AppCompatButton getObject;
    public final ActivityBinding historyLayoutWrap;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final TopBarBinding topView;
    public final TextView tvTitleLeft;

    /**
     * Stores each argument in the field of the same name. historyLayoutWrap is a nested
     * ActivityBinding and topView a TopBarBinding, not plain views.
     */
    public ProgressBinding(final ConstraintLayout rootView, final AppCompatButton getObject, final ConstraintLayout contentCanvas, final ActivityBinding historyLayoutWrap, final ProgressBar progressBar, final RecyclerView recyclerView, final TopBarBinding topView, final TextView tvTitleLeft) {
        this.rootView = rootView;
        this.getObject = getObject;
        this.contentCanvas = contentCanvas;
        this.historyLayoutWrap = historyLayoutWrap;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.topView = topView;
        this.tvTitleLeft = tvTitleLeft;
    }

    // The names the device pickers use for the same views.
    public AppCompatButton getActionButton() {
        return getObject;
    }

    public ConstraintLayout getContentLayout() {
        return contentCanvas;
    }

    public RecyclerView getListView() {
        return recyclerView;
    }

    public TopBarBinding getStatsView() {
        return topView;
    }

    public TextView getStatusText() {
        return tvTitleLeft;
    }

    /**
     * Returns the same TextView as getStatusText, so text set through one shows through the other.
     */
    public TextView getTxtAlbums() {
        return tvTitleLeft;
    }

    public ActivityBinding getEmptyView() {
        return historyLayoutWrap;
    }

    /** The top bar, which holds the select-all box. */
    public TopBarBinding getSelectAllLayout() {
        return topView;
    }
}
