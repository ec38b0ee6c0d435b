/*
 * Click handler for ChooseScanActivity whose index picks the action: 0 finishes the activity, 1
 * and 2 start AntivirusActivity, 3 and 4 start AppsScanActivity, and 5 or any other value start
 * FilesScanActivity. Each launch builds an explicit Intent from the activity's context, and the
 * chooser itself is not finished when it opens another screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.ChooseScanActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity;

public final class ChooseScanClickListener implements View.OnClickListener {
    public final int index;
    public final ChooseScanActivity activity;

    public ChooseScanClickListener(ChooseScanActivity ChooseScanActivity, int i) {
        this.index = i;
        this.activity = ChooseScanActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ChooseScanActivity ChooseScanActivity = this.activity;
        // Pairs of indexes reach the same screen; editing one case of a pair without its twin
        // makes the two diverge.
        switch (i) {
            case 0:
                int i2 = ChooseScanActivity.defaultScanMode;
                ChooseScanActivity.finish();
                return;
            case 1:
                int i3 = ChooseScanActivity.defaultScanMode;
                // getActivityContext supplies the Context for the explicit Intent; the target
                // class alone decides which screen opens.
                ChooseScanActivity.startActivity(new Intent(ChooseScanActivity.getActivityContext(), AntivirusActivity.class));
                return;
            case 2:
                int i4 = ChooseScanActivity.defaultScanMode;
                ChooseScanActivity.startActivity(new Intent(ChooseScanActivity.getActivityContext(), AntivirusActivity.class));
                return;
            case 3:
                int i5 = ChooseScanActivity.defaultScanMode;
                ChooseScanActivity.startActivity(new Intent(ChooseScanActivity.getActivityContext(), AppsScanActivity.class));
                return;
            case 4:
                int i6 = ChooseScanActivity.defaultScanMode;
                ChooseScanActivity.startActivity(new Intent(ChooseScanActivity.getActivityContext(), AppsScanActivity.class));
                return;
            case 5:
                int i7 = ChooseScanActivity.defaultScanMode;
                ChooseScanActivity.startActivity(new Intent(ChooseScanActivity.getActivityContext(), FilesScanActivity.class));
                return;
            // Index 5 and any unexpected index both open the files scan.
            default:
                int i8 = ChooseScanActivity.defaultScanMode;
                ChooseScanActivity.startActivity(new Intent(ChooseScanActivity.getActivityContext(), FilesScanActivity.class));
                return;
        }
    }
}
