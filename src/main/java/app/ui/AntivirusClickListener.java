/*
 * Click handler for AntivirusActivity whose index picks the action: 0 opens the
 * scanning-in-progress dialog, while 1, 2 and any other value go back.
 */
package app.ui;

import android.view.View;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity;

public final class AntivirusClickListener implements View.OnClickListener {
    public final int index;
    public final AntivirusActivity activity;

    public AntivirusClickListener(AntivirusActivity AntivirusActivity, int i) {
        this.index = i;
        this.activity = AntivirusActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AntivirusActivity AntivirusActivity = this.activity;
        // The index is fixed at construction, so one listener instance always performs the same
        // action.
        switch (i) {
            case 0:
                int i2 = AntivirusActivity.ZERO;
                AntivirusActivity.showScanningInProgressDialog();
                return;
            case 1:
                int i3 = AntivirusActivity.ZERO;
                AntivirusActivity.goBack();
                return;
            case 2:
                int i4 = AntivirusActivity.ZERO;
                AntivirusActivity.goBack();
                return;
            default:
                int i5 = AntivirusActivity.ZERO;
                AntivirusActivity.goBack();
                return;
        }
    }
}
