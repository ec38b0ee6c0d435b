/*
 * Builds a scan-options screen with apps, files and deep-scan cards. Each card shows a status line
 * from HomeViewModel, opens its last-result screen when tapped, and has a button that starts that
 * scan. Dependencies are injected once, as soon as a context is available, before onCreate reads
 * them. onCreate inflates the layout and checks that every expected child exists. It then stores
 * the views it uses in ShapeBuilder slots, which later code casts back to their concrete types. It
 * also binds a native ad and wires the insets and click handlers.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import adconfig.AdConfig
import ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.billing.NetworkChecker
import app.billing.NetworkSettingsHolder
import app.billing.PrefsStore
import app.billing.SubscriptionPurchaseHandler
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import config.ConfigRepository
import consent.ConsentHelper
import app.serialization.ActivityComponent
import edge.EdgeToEdgeHelper
import kotlinx.coroutines.launch
import app.ads2.NativeAdActivity
import app.ads2.NativeAdLoader
import ui.notification.NotificationHolder
import scan.ChooseScanActivityInjector
import app.scan.ui.ShapeBuilder
import app.ads.SplashAdListener
import app.work.TopBarBinding
import app.dispatch2.ViewCompatHelper
import app.lock.viewmodel.HomeViewModel
import app.ui.ChooseScanClickListener

class ChooseScanActivity : NativeAdActivity() {

    /**
     * Registering the listener here means injection runs before super.onCreate returns, so the
     * properties are set before onCreate or bindAd uses them.
     */
    init {
        addOnContextAvailableListener { injectDependencies() }
    }

    val viewModel: HomeViewModel by viewModels()

    private lateinit var binding: ShapeBuilder
    /**
     * Guard flag that makes injectDependencies idempotent if both the listener and another path
     * call it.
     */
    private var injected = false

    /**
     * Resolves the app component through the activity's generated component, then pulls each
     * dependency from its provider. It assigns the properties the activity uses for config, prefs,
     * notifications, billing, ads, consent and network state.
     */
    override fun injectDependencies() {
        if (!injected) {
            injected = true
            val appComponent = ((generatedComponent() as ChooseScanActivityInjector) as ActivityComponent).appComponent
            configRepository = appComponent.configRepositoryProvider.get() as ConfigRepository
            prefsStore = appComponent.prefsStoreProvider.get() as PrefsStore
            notificationHolder = appComponent.notificationHolderProvider.get() as NotificationHolder
            billingManager = appComponent.billingManagerProvider.get() as BillingManager
            appComponent.subscriptionHandlerProvider.get() as SubscriptionPurchaseHandler
            appComponent.splashAdListenerProvider.get() as SplashAdListener
            adManager = appComponent.adManagerProvider.get() as AdManager
            nativeAdLoader = appComponent.nativeAdLoaderProvider.get() as NativeAdLoader
            consentHelper = appComponent.consentHelperProvider.get() as ConsentHelper
            networkChecker = appComponent.networkCheckerProvider.get() as NetworkChecker
            networkSettingsHolder = appComponent.networkSettingsHolderProvider.get() as NetworkSettingsHolder
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EdgeToEdgeHelper.enable(this)

        // Inflated with a null parent and attachToRoot false, so the layout root is returned
        // unattached until setContentView.
        val view = layoutInflater.inflate(R.layout.activity_choose_scan, null, false)

        // Looks up a child of the inflated layout; a missing view fails with its resource name
        fun requiredView(id: Int): View = f_2.i(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appsScanButton = requiredView(R.id.btn_apps_scan) as AppCompatButton
        val filesScanButton = requiredView(R.id.btn_files_scan) as AppCompatButton
        val scanButton = requiredView(R.id.btn_scan) as AppCompatButton
        // Lookups whose result is discarded still make onCreate fail fast if the layout lacks that
        // ID.
        requiredView(R.id.deep_scan_anim) as LottieAnimationView
        val appsScanLayout = requiredView(R.id.ly_apps_scan) as ConstraintLayout
        requiredView(R.id.ly_apps_status) as LinearLayout
        val deepScanLayout = requiredView(R.id.ly_deep_scan) as ConstraintLayout
        requiredView(R.id.ly_file_app_scan) as LinearLayout
        val filesScanLayout = requiredView(R.id.ly_files_scan) as ConstraintLayout
        requiredView(R.id.ly_files_status) as LinearLayout
        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        val nativeContainer = requiredView(R.id.native_container) as LinearLayout
        requiredView(R.id.scrollView) as NestedScrollView
        val topBarBinding = TopBarBinding.bind(requiredView(R.id.top_bar))
        requiredView(R.id.txt_apps_scan_desc) as TextView
        requiredView(R.id.txt_apps_scan_last) as TextView
        val appsScanStatus = requiredView(R.id.txt_apps_scan_status) as TextView
        requiredView(R.id.txt_apps_scan_title) as TextView
        requiredView(R.id.txt_files_scan_desc) as TextView
        requiredView(R.id.txt_files_scan_last) as TextView
        val filesScanStatus = requiredView(R.id.txt_files_scan_status) as TextView
        requiredView(R.id.txt_files_scan_title) as TextView
        requiredView(R.id.txt_scan_desc) as TextView
        requiredView(R.id.txt_scan_last) as TextView
        val scanStatus = requiredView(R.id.txt_scan_status) as TextView
        requiredView(R.id.txt_scan_status_title) as TextView
        requiredView(R.id.txt_scan_title) as TextView

        // ShapeBuilder is used here only as a holder of view slots. Each assignment below must
        // match the cast applied when the slot is read later, for example bottomRightSize holds
        // the deep Scan button and is cast back to AppCompatButton.
        val shapeBuilder = ShapeBuilder(0)
        shapeBuilder.topLeftCorner = root
        shapeBuilder.topLeftSize = appsScanButton
        shapeBuilder.topRightSize = filesScanButton
        shapeBuilder.bottomRightSize = scanButton
        shapeBuilder.topRightCorner = appsScanLayout
        shapeBuilder.bottomRightCorner = deepScanLayout
        shapeBuilder.bottomLeftCorner = filesScanLayout
        shapeBuilder.bottomLeftSize = nativeContainer
        shapeBuilder.topEdge = topBarBinding
        shapeBuilder.rightEdge = appsScanStatus
        shapeBuilder.bottomEdge = filesScanStatus
        shapeBuilder.leftEdge = scanStatus
        binding = shapeBuilder
        // The root is attached only after every required view has been found, so a missing view
        // fails before anything is shown.
        setContentView(root)

        // Applies the system-bar bottom inset as bottom padding on the root, so content is not
        // hidden behind the navigation bar. For example, a 48px bar gives a bottom padding of 48px
        // while the other sides stay unchanged.
        ViewCompatHelper.setWindowInsetsListener(binding.topLeftCorner as ConstraintLayout) { view, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            view.updatePadding(bottom = bottomInset)
            // Returning CONSUMED stops the insets from reaching child views, so they do not pad a
            // second time.
            WindowInsetsCompat.CONSUMED
        }

        // Passes the native-ad type, its ID key and its enabled flag from AdConfig, with the
        // native container as the place where the ad is drawn.
        bindAd(
            AdConfig.scanOptionsNativeType,
            "VIRUS_SCAN_OPTIONS_NATIVE_ID",
            AdConfig.scanOptionsNativeEnabled,
            binding.bottomLeftSize as LinearLayout
        )
        // Copies the lateinit binding into a local so that the coroutine and click lambdas capture
        // one fixed instance.
        val currentBinding = binding
        val topBar = currentBinding.topEdge as TopBarBinding
        // The three status texts are filled one after another inside lifecycleScope, so the work
        // is cancelled if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            (currentBinding.rightEdge as TextView).text = viewModel.appsScanStatus()
            (currentBinding.bottomEdge as TextView).text = viewModel.filesScanStatus()
            (currentBinding.leftEdge as TextView).text = viewModel.deepScanStatus()
        }
        (topBar.title as TextView).text = getString(R.string.scan_options)

        (topBar.backButton as ImageView).setOnClickListener {
            // Closes this screen and returns to the previous activity in the back stack.
            finish()
        }

        (currentBinding.bottomRightCorner as ConstraintLayout).setOnClickListener {
            // Tapping the deep-scan card body shows the last deep-scan result rather than starting
            // a new scan.
            startActivity(
                Intent(
                    this@ChooseScanActivity,
                    LastDeepScanResultActivity::class.java
                )
            )
        }

        // Each Scan button starts its own scan through the shared listener (2 deep, 4 apps, 6 files).
        (currentBinding.bottomRightSize as AppCompatButton).setOnClickListener(ChooseScanClickListener(this, 2))

        (currentBinding.topRightCorner as ConstraintLayout).setOnClickListener {
            // Tapping the apps card opens the last apps-scan result.
            startActivity(
                Intent(this, AppsLastScanResultActivity::class.java)
            )
        }

        (currentBinding.topLeftSize as AppCompatButton).setOnClickListener(ChooseScanClickListener(this, 4))

        (currentBinding.bottomLeftCorner as ConstraintLayout).setOnClickListener {
            // Tapping the files card opens the last file-scan result.
            startActivity(
                Intent(this, LastFileScanResultActivity::class.java)
            )
        }

        (currentBinding.topRightSize as AppCompatButton).setOnClickListener(ChooseScanClickListener(this, 6))
    }

    companion object {
        const val defaultScanMode = 0
    }
}
