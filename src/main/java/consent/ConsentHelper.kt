/*
 * Requests a fresh consent status from Google's User Messaging Platform for an activity, passing
 * listeners built around the caller's PermissionCallback.
 */
package consent

import android.app.Activity
import android.content.Context
import callback.PermissionCallback
import com.applovin.impl.sdk.ad.e_2
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentHelper(context: Context) {

    val consentInformation = UserMessagingPlatform.getConsentInformation(context)


    fun requestConsent(activity: Activity, onConsentGranted: PermissionCallback) {
        val params = ConsentRequestParameters.Builder()
            .build()

        // UMP takes the third argument as the success listener and the fourth as the failure
        // listener, and both are built around the caller's callback.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            e_2(3, activity, onConsentGranted),
            PermissionCallback(onConsentGranted, 10)
        )
    }


}
