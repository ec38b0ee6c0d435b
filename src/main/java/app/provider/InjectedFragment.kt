package app.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import ads.AdManager
import app.ads.SplashAdListener
import app.ads2.NativeAdLoader
import app.billing.NetworkChecker
import app.billing.PrefsStore
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.d_2
import uh.ConfigRepository

/**
 * Base of the screens' fragments: the fields injected from the app graph when the fragment is
 * attached, and the accessors the fragments use.
 */
abstract class InjectedFragment : fragments.BaseFragment() {
    lateinit var splashAdListener: SplashAdListener
    lateinit var adManager: AdManager
    lateinit var nativeAdLoader: NativeAdLoader
    lateinit var networkChecker: NetworkChecker
    lateinit var prefsStore: PrefsStore
    lateinit var configRepository: ConfigRepository

    private var membersInjected = false

    val interstitialController: AdManager
        get() = adManager
    val internetController: NetworkChecker
        get() = networkChecker

    /** The home banner once loaded; kept so a re-created view shows it again (read as cachedAd). */
    var bannerView: com.google.android.gms.ads.AdView? = null
    var cachedAd: com.google.android.gms.ads.AdView?
        get() = bannerView
        set(value) { bannerView = value }

    private var permissionCallback: ((Boolean) -> Unit)? = null
    private var pendingPermission: ProviderPermission? = null
    private val runtimePermissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { granted ->
            finishPermissionRequest(granted)
        }
    private val settingsPermissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            finishPermissionRequest(hasPermission(pendingPermission ?: ProviderPermission.OVERLAY))
        }

    /** Whether [type] is granted now. */
    fun hasPermission(type: ProviderPermission): Boolean {
        val context = requireContext()
        return when (type) {
            ProviderPermission.NOTIFICATION -> android.os.Build.VERSION.SDK_INT < 33 ||
                androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
            ProviderPermission.OVERLAY -> android.provider.Settings.canDrawOverlays(context)
        }
    }

    /**
     * Asks for [type] unless it is granted already, then tells [onResult] whether it is granted:
     * notifications through the system dialog, drawing over apps through its settings screen.
     */
    fun requestPermission(type: ProviderPermission, onResult: (Boolean) -> Unit) {
        if (hasPermission(type)) {
            onResult(true)
            return
        }
        permissionCallback = onResult
        pendingPermission = type
        when (type) {
            ProviderPermission.NOTIFICATION -> runtimePermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            ProviderPermission.OVERLAY -> settingsPermissionLauncher.launch(
                android.content.Intent(
                    android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    android.net.Uri.parse("package:" + requireContext().packageName)
                )
            )
        }
    }

    private fun finishPermissionRequest(granted: Boolean) {
        val callback = permissionCallback
        permissionCallback = null
        pendingPermission = null
        callback?.invoke(granted)
    }

    /** The controller the home banner's ads go through. */
    val bannerAdController: AdManager
        get() = adManager

    /** Fills the injected fields once. */
    open fun injectMembers() {
        if (membersInjected) return
        membersInjected = true
        val app = (generatedComponent() as FragmentComponent).appComponent
        splashAdListener = app.splashAdListenerProvider.get()
        adManager = app.adManagerProvider.get()
        nativeAdLoader = app.nativeAdLoaderProvider.get()
        networkChecker = app.networkCheckerProvider.get()
        prefsStore = app.prefsStoreProvider.get()
        configRepository = app.configRepositoryProvider.get()
    }

    /** View models with constructor arguments come from the screen's graph; the others as usual. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = d_2.p(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectMembers()
    }

    val hostActivity: FragmentActivity
        get() = requireActivity()

    fun hostActivity(): FragmentActivity = requireActivity()
    fun requireHostActivity(): FragmentActivity = requireActivity()
    fun currentActivity(): FragmentActivity = requireActivity()
    fun activity(): FragmentActivity = requireActivity()
    fun hostContext(): FragmentActivity = requireActivity()

    fun prefs(): PrefsStore = prefsStore
    fun preferences(): PrefsStore = prefsStore

    /** Puts a native ad into container through the host screen's ad slot. */
    fun loadNativeAd(adStyle: Int, placement: String, enabled: Boolean, container: ViewGroup) {
        val host = activity as? ActivityContext
        if (host == null) {
            container.visibility = View.GONE
            return
        }
        host.loadNativeAd(adStyle, placement, enabled, container)
    }

    fun showNativeAd(adStyle: Int, placement: String, enabled: Boolean, container: ViewGroup) =
        loadNativeAd(adStyle, placement, enabled, container)

    fun newNativeAdIds(adStyle: Int, placement: String, enabled: Boolean, container: ViewGroup) =
        loadNativeAd(adStyle, placement, enabled, container)
}
