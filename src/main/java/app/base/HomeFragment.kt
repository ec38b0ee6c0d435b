/*
 * Home screen fragment that fills one container with either an adaptive banner with a shimmer
 * placeholder or a native ad, paints its bars with a theme colour that it also hands to the host
 * activity's status bar, starts two load tasks and gives its tiles click listeners. The view
 * binding exists only between onCreateView and onDestroyView, and every member that reads
 * binding!! must run inside that window or it throws. Scan clicks may pass through an interstitial
 * gate before the target activity starts.
 */
package app.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.BannerAdListener
import app.lock.viewmodel.HomeViewModel
import app.tasks.ActionSupplier
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.imageview.ShapeableImageView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.ads.shimmer_effect.ShimmerFrameLayout
import com.torteren.antivirus.clean.aztac.databinding.FragmentHomeBinding
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.ChooseScanActivity
import config.AdConfig
import host.ThemeColorHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.StatusBarHelper

class HomeFragment : HiltFragmentBase() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: FragmentHomeBinding? = null
    val viewModel: HomeViewModel by viewModels()

    /** The shared main view model, as the state collectors of the Home and Tools pages read it. */
    val viewModelLazy = viewModels<models.MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val homeBinding = FragmentHomeBinding.inflate(inflater, container, false)
        binding = homeBinding
        return homeBinding.root
    }

    /**
     * A config flag picks the route: the scan chooser opens directly with no ad, while the
     * antivirus screen goes through the interstitial gate under its own enabled flag.
     */
    fun onScanClick() {

        if (AdConfig.showScanChooser) startActivity(Intent(hostActivity(), ChooseScanActivity::class.java))
        else launchWithInterstitial(
            Intent(hostActivity(), AntivirusActivity::class.java),
            "VIRUS_SCAN_CLICK_INTERSTITIAL_KEY",
            AdConfig.virusScanInterstitialEnabled
        )
    }

    /**
     * A blank key starts the intent at once. Otherwise the intent is wrapped in an ActionSupplier
     * with code 11 and handed to the interstitial controller with shouldShow. The scan key here is
     * non-blank, so scan clicks always take that path.
     */
    fun launchWithInterstitial(intent: Intent, adKey: String, shouldShow: Boolean) {

        if (!adKey.isBlank()) {
            val action = ActionSupplier(11, this, intent)
            interstitialController.tryShowInterstitial(
                adKey,
                hostActivity(),
                shouldShow,
                GenericListener(action, 0)
            )
        } else startActivity(intent)
    }

    /**
     * One colour resolved from resources paints the top bar, action area and features layout. A
     * host activity that implements ThemeColorHost is then cast to MainActivity, so such a host
     * must be a MainActivity. It also receives the colour and uses it for its status bar.
     */
    fun applyThemeColor() {
        with(binding!!) {
            val themeColor = ContextCompat.getColor(hostActivity(), R.color.new_ui_blue)
            lyTopBar.setBackgroundColor(themeColor)
            lyAction.setBackgroundColor(themeColor)
            (lyFeatures as LinearLayout).setBackgroundColor(themeColor)
            val colorHost = activity as? ThemeColorHost
            if (colorHost != null) {
                val mainActivity = colorHost as MainActivity
                mainActivity.themeColor = themeColor
                StatusBarHelper.applyStatusBarColor(
                    mainActivity.currentActivity(),
                    themeColor,
                    mainActivity.binding.mainLayout as ConstraintLayout
                )
            }
        }
    }

    /**
     * The flag resets when the fragment itself is destroyed, not its view, so it lasts while the
     * view is torn down and rebuilt on the back stack.
     */
    override fun onDestroy() {
        super.onDestroy()
        prefs().editor.putBoolean("VIRUS_SCAN_DONE", false).apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to a destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        prefs().preferences.getBoolean("VIRUS_SCAN_DONE", false)
        // Runs again on every resume, so the colour and status bar return after another activity
        // has changed them.
        applyThemeColor()
        if (prefs().isPremium()) com.bumptech.glide.c_2.O(binding!!.premiumIcon)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the home banner enabled, the banner path runs. Otherwise the same container gets a
        // native ad through newNativeAdIds.
        val bannerEnabled = AdConfig.homeBannerEnabled
        if (bannerEnabled) {
            val adsContainer = binding!!.bannerContainer
            if (bannerEnabled && !prefs().isPremium()) {
                // A load needs a connection or a cached ad. When cachedAd is non-null, this block
                // only blocks focus and leaves the container unchanged.
                if (internetController.isOnline() || cachedAd != null) {
                    // Keeps focus away from the ad views inside the container.
                    adsContainer.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    if (cachedAd == null) {
                        // Accessing the controller fails fast if it was never injected
                        bannerAdController
                        val activity = hostActivity()
                        // Shimmer placeholder shown while the banner loads
                        val bannerLayout = LayoutInflater.from(activity)
                            .inflate(R.layout.small_button_native_layout, null)
                        try {
                            val shimmerColor = ContextCompat.getColor(activity, R.color.shimmer)
                            val callToAction = bannerLayout.findViewById<AppCompatButton>(R.id.ad_call_to_action)
                            val appIcon = bannerLayout.findViewById<ShapeableImageView>(R.id.ad_app_icon)
                            val adsText = bannerLayout.findViewById<TextView>(R.id.ads_text_ads)
                            val textLayout = bannerLayout.findViewById<LinearLayout>(R.id.text_layout)
                            callToAction.background =
                                ContextCompat.getDrawable(activity, R.drawable.shimmer_new_ads_btn)
                            appIcon.setBackgroundColor(shimmerColor)
                            textLayout.setBackgroundColor(shimmerColor)
                            adsText.setBackgroundColor(shimmerColor)
                        } catch (e: Exception) {
                        }

                        val averageMargin: ShimmerFrameLayout = LayoutInflater.from(activity)
                            .inflate(R.layout.shimmer_layout, null) as ShimmerFrameLayout
                        // The shimmer frame was inflated with a null root, so its parent is
                        // normally null and this branch is skipped.
                        try {
                            val parent = averageMargin.parent
                            if (parent != null) (parent as ViewGroup).removeAllViews()
                        } catch (e: Exception) {
                        }

                        // Any earlier content is cleared before the placeholder is nested in the
                        // shimmer frame and added, so repeated view creation never stacks
                        // placeholders.
                        adsContainer.visibility = View.VISIBLE
                        try {
                            adsContainer.removeAllViews()
                        } catch (exception: Exception) {
                        }
                        averageMargin.addView(bannerLayout)
                        adsContainer.addView(averageMargin)

                        val mAdView = AdView(hostActivity())
                        val context = mAdView.context
                        mAdView.adUnitId = context.getString(R.string.main_banner)
                        val sizeActivity = hostActivity()
                        // The adaptive banner needs the width in dp, which is pixels divided by
                        // density. For example, 1080 px at density 2.75 gives 392.7, truncated to
                        // 392. API 30 and later read the window bounds; older versions read the
                        // default display metrics.
                        val adSize: AdSize
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val bounds = sizeActivity.windowManager.currentWindowMetrics.bounds
                            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                sizeActivity,
                                (bounds.width() / sizeActivity.resources.displayMetrics.density).toInt()
                            )
                        } else {
                            val defaultDisplay = sizeActivity.windowManager.defaultDisplay
                            val metrics = DisplayMetrics()
                            defaultDisplay.getMetrics(metrics)
                            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                sizeActivity,
                                (metrics.widthPixels / metrics.density).toInt()
                            )
                        }
                        mAdView.setAdSize(adSize)
                        // The request carries an empty extras bundle for the AdMob adapter.
                        mAdView.loadAd(
                            AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle())
                                .build()
                        )
                        // The listener gets the fragment, the ad view and the container. It is
                        // attached after loadAd is called.
                        mAdView.adListener = BannerAdListener(this, mAdView, adsContainer)
                    }
                } else {
                    // Offline with no cached ad: the container is hidden and emptied.
                    adsContainer.visibility = View.GONE
                    adsContainer.removeAllViews()
                }
            } else {
                // Premium users get the same hidden, empty container.
                adsContainer.visibility = View.GONE
                adsContainer.removeAllViews()
            }
        } else {
            newNativeAdIds(
                AdConfig.homeNativeType,
                "HOME_NATIVE_ID",
                AdConfig.homeNativeEnabled,
                binding!!.bannerContainer
            )
        }
        // Theme colour is applied once when the view is created, then again on each resume.
        prefs().preferences.getBoolean("VIRUS_SCAN_DONE", false)
        applyThemeColor()

        // lifecycleScope follows the fragment's lifecycle, not the view's. Task 0 runs on the IO
        // dispatcher and task 1 on the scope's default main dispatcher.
        lifecycleScope.launch(Dispatchers.IO, block = HomeLoadTask(this, null, 0))
        lifecycleScope.launch(block = HomeLoadTask(this, null, 1))

        // Each view gets its own HomeClickListener with the fragment and an index from 0 to 9, and
        // each index is used exactly once.
        binding!!.premiumIcon.setOnClickListener(HomeClickListener(this, 0))
        binding!!.tutorialIcon.setOnClickListener(HomeClickListener(this, 1))
        (binding!!.lyDeepScan as LinearLayout).setOnClickListener(HomeClickListener(this, 2))
        (binding!!.lyFilesScan as LinearLayout).setOnClickListener(HomeClickListener(this, 3))
        (binding!!.lyAppsScan as LinearLayout).setOnClickListener(HomeClickListener(this, 4))
        (binding!!.lyDeviceInfo as LinearLayout).setOnClickListener(HomeClickListener(this, 5))
        (binding!!.lyBatteryInfo as LinearLayout).setOnClickListener(HomeClickListener(this, 6))
        binding!!.virusClickView.setOnClickListener(HomeClickListener(this, 7))
        binding!!.btnScan.setOnClickListener(HomeClickListener(this, 8))
        (binding!!.lyJunkCleaner as LinearLayout).setOnClickListener(HomeClickListener(this, 9))
    }
}
