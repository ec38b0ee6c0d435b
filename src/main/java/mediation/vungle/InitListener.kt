package mediation.vungle

import com.google.android.gms.ads.AdError

/** What a waiting loader hears once the shared Vungle start has succeeded or failed. */
interface InitListener {
    fun onInitializeSuccess()

    fun onInitializeFailure(error: AdError)
}
