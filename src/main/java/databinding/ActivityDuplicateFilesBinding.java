/*
 * Carries the duplicate-files screen's views as public fields, built from views the caller has
 * already found. It has no inflate or bind, so nothing checks for missing views: whatever the
 * constructor receives, nulls included, is what the fields hold. The two included layouts arrive
 * as ready-made NoPermissionBinding and TopBarBinding objects.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.components.CircularProgressView;

import app.work.TopBarBinding;
import bindings.NoPermissionBinding;

/**
 * Binding of activity_duplicate_files, filled by the screen itself: the storage ring, the four
 * category rows, the native slot and the no-permission card.
 */
public final class ActivityDuplicateFilesBinding implements ViewBinding {
    /**
     * The view getRoot returns; main is a separate field and holds whatever the caller passes.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The storage ring from the screen's own components package, not a platform view.
     */
    public final CircularProgressView circularProgressView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout lyAudios;
    public final LinearLayout lyDocument;
    public final LinearLayout lyPhotos;
    public final LinearLayout lyVideos;
    public final ConstraintLayout main;
    public final LinearLayout nativeContainer;
    public final NoPermissionBinding noPermissionLayout;
    public final TopBarBinding topBar;
    public final TextView tvPercent;
    public final TextView tvRamUsed;
    public final TextView tvSpaceUsed;

    public ActivityDuplicateFilesBinding(ConstraintLayout rootLayout, CircularProgressView circularProgressView,
            ConstraintLayout contentLayout, LinearLayout lyAudios, LinearLayout lyDocument, LinearLayout lyPhotos,
            LinearLayout lyVideos, ConstraintLayout main, LinearLayout nativeContainer,
            NoPermissionBinding noPermissionLayout, TopBarBinding topBar, TextView tvPercent, TextView tvRamUsed,
            TextView tvSpaceUsed) {
        this.rootLayout = rootLayout;
        this.circularProgressView = circularProgressView;
        this.contentLayout = contentLayout;
        this.lyAudios = lyAudios;
        this.lyDocument = lyDocument;
        this.lyPhotos = lyPhotos;
        this.lyVideos = lyVideos;
        this.main = main;
        this.nativeContainer = nativeContainer;
        this.noPermissionLayout = noPermissionLayout;
        this.topBar = topBar;
        this.tvPercent = tvPercent;
        this.tvRamUsed = tvRamUsed;
        this.tvSpaceUsed = tvSpaceUsed;
    }

    @Override
    public View getRoot() {
        // Returns rootLayout typed as View, so callers needing its ConstraintLayout type read
        // rootLayout directly.
        return rootLayout;
    }
}
