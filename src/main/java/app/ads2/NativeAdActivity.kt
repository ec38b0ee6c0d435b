/*
 * Hosts one native ad slot in an activity. bindAd records the layout style, placement, load flag
 * and target container, marks the slot active, then calls updateAd. updateAd either hides and
 * empties the container or asks the controller for a single load. adRequested keeps that load to
 * one per activity, and nativeAd stays null until something else stores the loaded ad. onPause
 * detaches the controller listener, onResume reattaches it before calling updateAd again, and
 * onDestroy destroys any stored NativeAd.
 */
package app.ads2

import android.view.View
import android.widget.LinearLayout
import app.coroutines.ActionHandler
import app.provider.ActivityContext
import com.google.android.gms.ads.nativead.NativeAd
import config.AdConfig
import app.cache.ChipGroupChangeListener
import ui.BaseUiModel

abstract class NativeAdActivity: ActivityContext() {
    /**
     * Kept as Any, so onDestroy destroys it only when it turns out to be a NativeAd; any other
     * value is simply dropped.
     */
    var nativeAd: Any? = null
    var isAdActive = false

    var shouldLoadAd = false
    var adLayoutStyle: Int = 1
    var adPlacement: String = ""
    var adContainer: LinearLayout? = null
    /**
     * Set before the load starts and never cleared in this class, so later updateAd calls with
     * nativeAd still null start no second load.
     */
    var adRequested = false

    fun bindAd(adStyle: Int, placement: String, shouldLoad: Boolean, container: LinearLayout){
        adLayoutStyle = adStyle
        adPlacement = placement
        shouldLoadAd = shouldLoad
        adContainer = container
        isAdActive = true
        updateAd()
    }

    fun updateAd(){
        try {
            if (!isAdActive) return
            val container = adContainer
            // The slot is hidden and emptied when there is no container, loading is off, ads are
            // purchased or AdConfig disables them; a null container just returns.
            if (container == null || !shouldLoadAd || sharePreference().hasPurchasedAds() || AdConfig.adsDisabled){
                container?.apply {
                    visibility = View.GONE
                    removeAllViews()
                }
                return
            }
            if (container != null && nativeAd == null && !adRequested) {
                adRequested = true
                BaseUiModel.prepareContainer(container, adLayoutStyle, activityContext())
                nativeAdController()
                    .setListener(ChipGroupChangeListener(this,17))
                nativeAdController()
                    .loadAd(adLayoutStyle, adPlacement, activityContext(), shouldLoadAd, container, ActionHandler(this,10))
            }
        } catch (_: Exception) {}
    }

    override fun onResume() {
        super.onResume()
        if (adRequested && isAdActive) {
            // onPause cleared the listener, so it is put back only when a load was already started
            // for an active slot.
            nativeAdController().setListener(ChipGroupChangeListener(this,17))
        }
        updateAd()
    }

    override fun onPause() {
        nativeAdController().setListener(null)
        super.onPause()
    }

    override fun onDestroy() {
        try {
            isAdActive = false
            try {
                (nativeAd as? NativeAd)?.destroy()
            } catch (_: Exception) {}
            nativeAd = null
            isAdActive = false
        } catch (_: Exception) {}

        try {
            super.onDestroy()}
        catch (_: Exception) {
        }
    }

    override fun closeScreen() {
        finish()
    }
}
