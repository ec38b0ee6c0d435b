package app.ads.support

import android.app.Activity

/** The splash's name for the interstitial unit ids that [AbstractEncoder] maps from their keys. */
object AdUnits {
    fun getAdUnitId(context: Activity, idTypeName: String): String =
        AbstractEncoder.getInterstitialId(context, idTypeName)
}
