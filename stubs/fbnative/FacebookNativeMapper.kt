// Stands in for the Meta Audience Network mediation adapter's native ad mapper (not served): it
// holds the mediation callback that media-view events are forwarded to.
package fbnative

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

class FacebookNativeMapper {
    @JvmField var nativeAdCallback: MediationNativeAdCallback? = null
}
