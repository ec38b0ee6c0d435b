// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which Maven Central does
// not serve. No consent form exists here: consent is not required and ads may be requested.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    /** No consent form exists in this stand-in, so the listener is told at once that none was shown. */
    public static void loadAndShowConsentFormIfRequired(android.app.Activity activity,
                                                         ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
