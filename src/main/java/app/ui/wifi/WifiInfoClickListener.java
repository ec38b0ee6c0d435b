/*
 * Click listener for WifiInfoActivity that picks one of several actions from a code fixed at
 * construction. Codes 0 and 3 both run handleBack. Code 1 shows the finished-result screen and
 * closes the activity. Code 2 opens the system Wi-Fi settings. Any other code asks for fine
 * location permission.
 */
package app.ui.wifi;

import android.content.Intent;
import android.view.View;

import app.billing.ActivityUtils;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity;

public final class WifiInfoClickListener implements View.OnClickListener {

    public final WifiInfoActivity activity;
    public final int action;

    public WifiInfoClickListener(WifiInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                WifiInfoActivity activity = this.activity;
                int i = WifiInfoActivity.defaultRequestCode;
                activity.handleBack();
                break;
            }
            // The result screen is shown from the host activity before finish(), so it is already
            // launched when this activity closes.
            case 1: {
                WifiInfoActivity activity = this.activity;
                int i = WifiInfoActivity.defaultRequestCode;
                ActivityUtils.showFinishedResult(activity.getHostActivity(), "WifiInfo");
                activity.finish();
                break;
            }
            // pendingSetup is set before the settings screen opens, so the flag is already true
            // whenever the activity next resumes.
            case 2: {
                WifiInfoActivity activity = this.activity;
                activity.pendingSetup = true;
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                activity.startActivity(intent);
                break;
            }
            case 3: {
                WifiInfoActivity activity = this.activity;
                int i = WifiInfoActivity.defaultRequestCode;
                activity.handleBack();
                break;
            }
            // Reached for any code outside 0 to 3, such as 4. Both flags change before launch(),
            // so they are set before any permission result is delivered.
            default: {
                WifiInfoActivity activity = this.activity;
                activity.permissionPromptShown = true;
                ActivityUtils.isLoading = false;
                activity.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            }
        }
    }
}
