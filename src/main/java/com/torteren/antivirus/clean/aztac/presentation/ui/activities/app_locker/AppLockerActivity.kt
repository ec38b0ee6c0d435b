/*
 * Hosts a single-fragment app-locker screen that opens on a PatternLockFragment whose "Feature"
 * argument is "AppLocker". onCreate marks the feature as used and passes that fragment to
 * onResult. onResult is also the ResultListener callback, so the same method swaps in any later
 * fragment. Back press and onClear both try an interstitial and finish from the callback passed to
 * tryShowInterstitial.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_locker

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import app.provider.ActivityContext
import base.BaseFragment
import app.callbacks.ResultListener
import com.torteren.antivirus.clean.aztac.databinding.ActivityAppLockerBinding
import config.AdConfig
import app.feature.FeatureStore
import lockscreen.PatternLockFragment

class AppLockerActivity : ActivityContext(), ResultListener {

    lateinit var binding: ActivityAppLockerBinding

    override fun handleBackPress() {
        ads().tryShowInterstitial(
            featureKey = "APP_LOCKER_BACK_INTERSTITIAL_KEY",
            activity = currentActivity(),
            isEnabled = AdConfig.appLockerBackInterstitialEnabled
        ) {
            finish()
        }
    }

    /** The home fragment's back: leaves the locker the way the system back does. */
    override fun onClear() = handleBackPress()

    override fun onResult(result: BaseFragment) {
        supportFragmentManager.commit {
            val containerViewId = binding.fragmentContainer.id
            // Throws IllegalArgumentException inside the commit block, before replace is queued,
            // if the generated container has no view id.
            require(containerViewId != 0) { "Must use non-zero containerViewId" }
            // Nothing is added to the back stack, so each replacement drops the previous fragment
            // and back does not return to it.
            replace(containerViewId, result, null)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        screenName = "AppLockerActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAppLockerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the top system-bar inset becomes padding, so the bottom stays edge-to-edge. The
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0)
            insets
        }
        FeatureStore.markFeatureUsed(currentActivity(), featureKey = "APP_LOCKER_DONE")
        val fragment = PatternLockFragment().apply {
            arguments = Bundle().apply {
                putString("Feature","AppLocker")
            }
        }
        onResult(fragment)
    }
}
