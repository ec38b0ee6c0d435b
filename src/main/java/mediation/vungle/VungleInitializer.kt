/*
 * Coordinates Vungle SDK initialization across callers. The first caller sets the COPPA status
 * from the AdMob request configuration and starts init, while later callers are queued. The SDK's
 * success or error callback answers every queued listener and resets the state, so a later call
 * can try again.
 */
package mediation.vungle

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.VunglePrivacySettings
import com.vungle.ads.VungleWrapperFramework
import java.util.concurrent.atomic.AtomicBoolean

class VungleInitializer : InitializationListener {

    companion object {

        @JvmField
        val instance = VungleInitializer()


        @JvmStatic
        fun applyCoppaStatus(
            config: RequestConfiguration
        ) {
            // Order matters: a TRUE on either tag wins, so child-directed TRUE with under-age
            // FALSE sets COPPA true; if both tags are unspecified, no status is set.
            when {

                config.tagForChildDirectedTreatment ==
                        RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE ||

                        config.tagForUnderAgeOfConsent ==
                        RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE -> {
                    VunglePrivacySettings.setCOPPAStatus(true)
                }


                config.tagForChildDirectedTreatment ==
                        RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE ||

                        config.tagForUnderAgeOfConsent ==
                        RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE -> {

                    VunglePrivacySettings.setCOPPAStatus(false)
                }
            }
        }
    }


    val initStarted =
        AtomicBoolean(false)

    val pendingListeners =
        ArrayList<InitListener>()


    init {

        // The integration version is passed with its dots replaced by underscores, giving 7_7_1_0.
        VungleAds.setIntegrationName(
            VungleWrapperFramework.admob,
            "7.7.1.0"
                .replace('.', '_')
        )
    }


    fun initialize(
        appId: String,
        context: Context,
        listener: InitListener
    ) {

        // An SDK that is already up answers the listener at once, without queuing it.
        if (VungleAds.isInitialized()) {

            listener.onInitializeSuccess()
            return
        }


        // getAndSet makes the check and the claim one atomic step, so only one caller starts init.
        val started =
            initStarted.getAndSet(true)

        val listeners =
            pendingListeners


        if (started) {

            listeners.add(listener)
            return
        }


        val requestConfig =
            MobileAds.getRequestConfiguration()

        applyCoppaStatus(requestConfig)


        // Queued before init, so a callback that fires at once still answers this listener.
        listeners.add(listener)

        VungleAds.init(
            context,
            appId,
            this
        )
    }


    override fun onSuccess() {

        for (l in pendingListeners) {
            l.onInitializeSuccess()
        }

        pendingListeners.clear()
        // Clearing the flag lets a later initialize call start over if the SDK still reports
        // itself not initialized.
        initStarted.set(false)
    }


    override fun onError(throwable: VungleError) {

        val error =
            VungleMediationAdapter.getAdError(throwable)

        for (l in pendingListeners) {
            l.onInitializeFailure(error)
        }

        pendingListeners.clear()
        initStarted.set(false)
    }
}
