/*
 * Runnable bound to a media loader activity, where kind picks the work done on run. Kind 0 reads
 * the "Type" intent extra into the activity's type and starts a storage permission check. Kind 1
 * finishes the activity, and every other kind navigates to the result screen. Kinds 2 and above
 * behave the same.
 */
package app.media;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity;

import java.util.ArrayList;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final MediaLoaderActivity activity;

    public ActivityRunnable(MediaLoaderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MediaLoaderActivity activity = this.activity;
                ArrayList mediaItems = MediaLoaderActivity.mediaItems;
                // String.valueOf turns a missing extra into the text "null", so type is never left
                // as a null reference.
                activity.type = String.valueOf(activity.getIntent().getStringExtra("Type"));
                activity.checkStoragePermission(false);
                break;
            }
            case 1: {
                this.activity.finish();
                break;
            }
            case 2: {
                MediaLoaderActivity activity2 = this.activity;
                ArrayList mediaItems2 = MediaLoaderActivity.mediaItems;
                activity2.navigateToResult(false);
                break;
            }
            default: {
                MediaLoaderActivity activity3 = this.activity;
                ArrayList mediaItems3 = MediaLoaderActivity.mediaItems;
                activity3.navigateToResult(false);
                break;
            }
        }
    }
}
