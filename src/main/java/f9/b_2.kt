package f9

import com.google.android.gms.ads.AdError

/** The Mintegral mediation adapter's error factory. */
object b_2 {
    const val ERROR_DOMAIN = "com.google.ads.mediation.mintegral"

    @JvmStatic
    fun J(code: Int, message: String): AdError = AdError(code, message, ERROR_DOMAIN)
}
