/*
 * Click handler for FilesScanActivity bound to one scan state: index 0 submits a new ScanRequest
 * to the view model and adds the state's malware count to the activity's resolvedCount, and any
 * other index hands the state to handleScanResult.
 */
package app.ui;

import android.view.View;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity;

import malware.scan.AntiVirusScanState;
import malware.scan.ScanRequest;

public final class FilesScanAddListener implements View.OnClickListener {
    public final int index;
    public final FilesScanActivity activity;
    public final AntiVirusScanState selection;

    public FilesScanAddListener(FilesScanActivity FilesScanActivity, AntiVirusScanState AntiVirusScanState, int i) {
        this.index = i;
        this.activity = FilesScanActivity;
        this.selection = AntiVirusScanState;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AntiVirusScanState AntiVirusScanState = this.selection;
        FilesScanActivity FilesScanActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = FilesScanActivity.defaultIndex;
                FilesScanActivity.getViewModel().submit(new ScanRequest());
                // Read then write adds the size of malwareList, e.g. resolvedCount 2 with 3 listed
                // items becomes 5; clicking twice adds it twice.
                int i3 = FilesScanActivity.resolvedCount;
                FilesScanActivity.resolvedCount = AntiVirusScanState.malwareList.size() + i3;
                return;
            default:
                int i4 = FilesScanActivity.defaultIndex;
                FilesScanActivity.handleScanResult(AntiVirusScanState);
                return;
        }
    }
}
