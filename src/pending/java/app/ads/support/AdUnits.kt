package app.ads.support

import android.app.Activity

/** Ad unit ids by placement key, as resolved by AbstractEncoder.getInterstitialId. */
object AdUnits {

    fun getAdUnitId(context: Activity, key: String): String = AbstractEncoder.getInterstitialId(context, key)
}
