package mediation

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

/** A mediated native ad's video, whose events go to the mediation [listener]. */
class VideoAdapter(val listener: MediationNativeAdCallback)
