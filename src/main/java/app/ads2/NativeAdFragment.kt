/*
 * Fragment version of the native ad slot, which also wires its own dependencies. On attach,
 * initInjection creates the context wrapper once and inject pulls the ad controller, network
 * checker and preference store from the singleton component; generatedComponent builds the
 * component manager lazily under a lock. onCreate caches the host activity that updateAd hands to
 * the controller, so a load only works after onCreate. onResume runs updateAd, which hides and
 * empties the container when loading is off or ads are purchased and otherwise starts one load;
 * onPause drops the listener and onDestroy destroys any stored NativeAd.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.billing.NetworkChecker
import app.billing.PrefsStore
import app.coroutines.ActionHandler
import app.provider.FragmentComponent
import callbacks.CallbackHandler
import com.bumptech.glide.d_2
import com.google.android.gms.ads.nativead.NativeAd
import components.ComponentProvider
import fragments.BaseFragment
import managers.FragmentComponentManager
import managers.FragmentContextWrapper
import ui.BaseUiModel
import util.Checks

abstract class NativeAdFragment : BaseFragment(), ComponentProvider {
    // Context wrapper handed out by getContext().
    var hiltComponentManager: FragmentContextWrapper? = null

    // Lazily created component manager of this fragment.
    @Volatile
    var componentHolder: FragmentComponentManager? = null
    /**
     * Monitor for the double-checked creation in generatedComponent.
     */
    val lock = Any()

    // If set, getContext() returns the wrapper even while the fragment has no context.
    var injected = false
    // Whether the dependencies have been injected.
    var injectStarted = false

    var nativeAd: Any? = null
    var isAdActive = false

    var shouldLoadAd = false
    var adLayoutStyle: Int = 1
    var adPlacement =""
    var adContainer: LinearLayout? = null

    var adRequested = false

    /**
     * Filled by inject during onAttach; onPause reads it directly, so the fragment must have been
     * attached before it pauses.
     */
    lateinit var nativeAdController: ObserverWrapper
    lateinit var sharePreference: PrefsStore
    /**
     * Set in onCreate; hostActivity returns it, so calling that earlier throws.
     */
    lateinit var mContext: FragmentActivity

    fun initInjection() {
        if (hiltComponentManager == null) {
            hiltComponentManager = FragmentContextWrapper(super.getContext(), this)
            injected = Checks.isContextFixDisabled(super.getContext())
        }
    }
    open fun inject() {
        // Both onAttach overloads call inject, so this guard makes sure the providers are resolved
        // only once.
        if (!injectStarted) {
            injectStarted = true
            val singletonComponent = ((generatedComponent() as NativeAdFragmentInjector) as FragmentComponent).singletonComponent
            nativeAdController = singletonComponent.nativeAdControllerProvider.get() as ObserverWrapper
            singletonComponent.networkCheckerProvider.get() as NetworkChecker
            sharePreference = singletonComponent.sharePreferenceProvider.get() as PrefsStore
        }
    }

    fun updateAd(){
        try {
            if (!isAdActive) return
            val container = adContainer
            if (container == null || !shouldLoadAd || sharePreference.hasPurchasedAds()){
                container?.apply {
                    visibility = View.GONE
                    removeAllViews()
                }
                return
            }
            // adRequested is never cleared here, so at most one load starts per fragment instance
            // even while nativeAd stays null.
            if (container != null && nativeAd == null && !adRequested) {
                adRequested = true
                BaseUiModel.prepareContainer(container, adLayoutStyle, hostActivity())
                nativeAdController
                    .setListener(CallbackHandler(this,12))
                nativeAdController
                    .loadAd(adLayoutStyle, adPlacement, hostActivity(), shouldLoadAd, container, ActionHandler(this,11))
            }
        } catch (_: Exception) {}
    }

    fun hostActivity(): Activity = mContext
    fun activity(): Activity = requireActivity()


    override fun getContext(): Context? {
        // Returns null only when there is no real context and injected is false; otherwise
        // initInjection runs first, so after attach the wrapper built around super.getContext() is
        // returned.
        return if (super.getContext() == null && !injected) {
            null
        } else {
            initInjection()
            hiltComponentManager
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = d_2.p(
            this, super.defaultViewModelProviderFactory
        )
    final override fun generatedComponent(): Any {
        // Double-checked creation: the unlocked read skips the lock once a manager exists, the
        // second read inside the lock stops two threads from each building one, and @Volatile
        // makes the write visible to the unlocked read.
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initInjection()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = hiltComponentManager
        // A repeated attach is accepted only if the wrapper made on the first attach still
        // resolves to this same activity.
        Checks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.")
        initInjection()
        inject()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireActivity()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment get a context wrapped around the inflater and this
        // fragment.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    final override fun onResume() {
        super.onResume()
        updateAd()
    }

    final override fun onPause() {
        nativeAdController.setListener(null)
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
}
