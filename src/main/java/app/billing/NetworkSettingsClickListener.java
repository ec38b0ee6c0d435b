/*
 * Click listener that opens connectivity settings from the stored activity. Kind 0 opens Wi-Fi
 * settings. Every other kind opens the internet connectivity panel on API 29 and above, or data
 * roaming settings below it.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

public final class NetworkSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final NetworkSettingsHolder settingsHolder;
    public final Activity activity;

    public NetworkSettingsClickListener(NetworkSettingsHolder networkSettingsHolder, Activity activity, int kind) {
        this.kind = kind;
        this.settingsHolder = networkSettingsHolder;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                Context context = this.activity;
                // The intent is launched only if some activity resolves it, and a launch failure
                // is swallowed, so a missing settings screen leaves the click with no effect.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                return;
            }
            default: {
                int sdkInt = Build.VERSION.SDK_INT;
                Context context = this.activity;
                // API 29 is the first release that offers settings panels.
                if (sdkInt >= 29) {
                    context.startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
                } else {
                    Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
                return;
            }
        }
    }
}
