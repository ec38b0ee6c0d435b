// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which Maven Central does
// not serve. No consent form exists here: consent is not required and ads may be requested.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
