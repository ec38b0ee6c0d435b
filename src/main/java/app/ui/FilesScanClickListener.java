/*
 * Click handler for FilesScanActivity where index 1 opens the scanning dialog and 0, 2 or any
 * other value goes back.
 */
package app.ui;

import android.view.View;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity;

public final class FilesScanClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so the listener's action never changes after creation.
     */
    public final int index;
    public final FilesScanActivity activity;

    public FilesScanClickListener(FilesScanActivity FilesScanActivity, int i) {
        this.index = i;
        this.activity = FilesScanActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        FilesScanActivity FilesScanActivity = this.activity;
        // Only index 1 differs; a new action needs its own case before default, since default also
        // means going back.
        switch (i) {
            case 0:
                int i2 = FilesScanActivity.defaultIndex;
                FilesScanActivity.goBack();
                return;
            case 1:
                int i3 = FilesScanActivity.defaultIndex;
                FilesScanActivity.showScanningDialog();
                return;
            case 2:
                int i4 = FilesScanActivity.defaultIndex;
                FilesScanActivity.goBack();
                return;
            default:
                int i5 = FilesScanActivity.defaultIndex;
                FilesScanActivity.goBack();
                return;
        }
    }
}
