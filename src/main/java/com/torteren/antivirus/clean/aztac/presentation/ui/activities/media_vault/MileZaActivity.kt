/*
 * Hosts the media vault as one activity whose single container shows a fragment at a time.
 * onCreate inflates the layout, fails fast if the container view is absent, builds the binding and
 * opens a PatternLockFragment through onResult. onResult replaces whatever the container holds, so
 * each later screen swaps out the previous one. Back and onClear both go through handleBack, which
 * shows a back interstitial. binding must be assigned before onResult runs, because onResult reads
 * the container id from it.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault

import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.tasks.ViewAndValueAdapters
import c.EdgeToEdgeHelper
import com.torteren.antivirus.clean.aztac.R
import app.callbacks.ResultListener
import hb.ItemRepository
import app.ads2.NativeAdActivity
import app.provider.Result
import app.feature.FeatureStore
import app.scan.ui.ContainerBinding
import lockscreen.PatternLockFragment
import u8.AdConfig

class MileZaActivity : NativeAdActivity(), ResultListener {

    lateinit var binding: ContainerBinding

    companion object {
        const val defaultIndex = 0
    }

    override fun handleBack() {
        val listener = ItemRepository(this, 8)
        // This method does not finish the activity itself; anything that happens after the ad is
        // left to the listener passed here.
        interstitialAds().showInterstitial("MEDIA_VAULT_BACK_INTERSTITIAL_KEY", activityContext(), AdConfig.backInterstitial, listener)
    }

    override fun onResult(result: Result) {
        val transaction = supportFragmentManager.beginTransaction()
        val containerId = binding.fragmentContainer.id
        // A zero id means the container cannot be targeted by replace, so it throws instead of
        // committing a transaction that could not be placed.
        if (containerId != 0) {
            transaction.replace(containerId, result)
            transaction.commit()
        } else {
            throw IllegalArgumentException("Must use non-zero containerViewId")
        }
    }

    /** The vault home's back arrow clears the screen: leave as back does. */
    override fun onClear() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = MileZaActivity::class.java.simpleName
        // screenName is assigned first, so it is already set for anything the base class does
        // during its own onCreate.
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        val view = layoutInflater.inflate(R.layout.activity_media_vault, null, false)
        // The lookup yields null when the layout has no such view; that case throws below with the
        // resource name of the missing id.
        val fragmentContainer = com.bumptech.glide.f_2.i(R.id.fragmentContainer, view) as FrameLayout?
        if (fragmentContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentContainer)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val rootLayout = view as ConstraintLayout
        binding = ContainerBinding(rootLayout, fragmentContainer)
        setContentView(rootLayout)
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, ViewAndValueAdapters(28))
        // This runs on every creation of the activity, not only the first one.
        FeatureStore.markFeatureUsed(activityContext(), "MEDIA_VAULT_DONE")
        // The vault always opens on the pattern lock, with Feature=MileZa in its arguments.
        val pinFragment = PatternLockFragment()
        val bundle = Bundle().apply {
            putString("Feature","MileZa")
        }
        pinFragment.arguments = bundle
        onResult(pinFragment)

    }


}
