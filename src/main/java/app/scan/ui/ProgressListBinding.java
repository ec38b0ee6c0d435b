/*
 * Holds the progress bar, list and count text of a progress list layout; all of them are set once
 * by the constructor.
 */
package app.scan.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressListBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView countText;

    /** The app locker lists' name for the same text (their empty-list message). */
    @NonNull
    public final TextView tvEmpty;

    public ProgressListBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView countText) {
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.countText = countText;
        // Both fields refer to the one countText view, so text or visibility set through either of
        // them shows on the same widget.
        this.tvEmpty = countText;
    }
}
