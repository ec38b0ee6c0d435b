/*
 * Runs a three-page onboarding pager with a native ad slot, then sends the user on. onCreate
 * inflates the layout, binds the required views (throwing if any is missing), loads the ad into
 * its container, attaches the adapter and page callback, and fills the adapter with three pages.
 * Each page change stores currentPage and relabels the next button and skip link, and both click
 * listeners read currentPage to either advance the pager or call navigateNext. navigateNext, which
 * back presses also use, starts PremiumActivity or MainActivity only when the screen was opened
 * with the FromSplash extra, and finishes this screen in every case.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ads2.NativeAdActivity
import app.config.AdConfig
import app.dispatch2.ViewCompatHelper
import app.edge.EdgeToEdgeHelper
import app.premium.MultiTypeHandler
import app.premium.OnboardingAdapter
import app.premium.OnboardingPage
import app.scan.ui.LoadingLayoutBinding
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import exitscreen.IndicatorUpdater
import kotlinx.coroutines.launch

class OnboardingActivity : NativeAdActivity() {

    lateinit var binding: LoadingLayoutBinding
    /**
     * Read from the FromSplash intent extra in onCreate; it decides whether navigateNext starts a
     * follow-up screen or only finishes.
     */
    private var fromSplash = false
    /**
     * Index of the page on screen; only pageChangeCallback writes it, and both click listeners
     * read it.
     */
    var currentPage = DEFAULT_POSITION
    /**
     * Must match the three pages added in onCreate; the next button treats currentPage + 1 ==
     * pageCount as the last page.
     */
    val pageCount = 3

    private val pages = arrayListOf<OnboardingPage>()

    /**
     * A back press ends onboarding the same way the last page does, instead of stepping back a
     * page.
     */
    override fun handleBack() {
        navigateNext()
    }


    private val adapter by lazy { OnboardingAdapter() }

    /**
     * Keeps the buttons in step with the pager. Example: position 1 gives the NEXT label and a
     * visible skip link; position 2 gives Finish and removes skip from the layout (GONE); position
     * 0 hides skip but keeps its space (INVISIBLE).
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position

            updateIndicators(currentPage, pageCount)

            binding.nextButton.text = when (position) {
                0 -> getString(R.string.Start)
                1 -> getString(R.string.NEXT)
                else -> getString(R.string.Finish)
            }

            binding.skipView.visibility = when (position) {
                0 -> View.INVISIBLE
                1 -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
    /**
     * True only when first launch is done, no trial is active, and the premium flag for the
     * subscription state is on: premiumEnabledA if subscribed, premiumEnabledB if not. Example:
     * not subscribed, premiumEnabledB true, no trial, first launch done gives true.
     */
    private fun isPremiumAllowed(): Boolean {
        return if (preferences().isFirstLaunchDone()) {
            val isPremiumSub =
                (billing().isSubscribedA() && AdConfig.premiumEnabledA) ||
                        (!billing().isSubscribedA()
                                && AdConfig.premiumEnabledB)
            isPremiumSub && !billing().isTrialActive()
        } else {
            return false
        }
    }

    fun navigateNext() {
        if (fromSplash) {
            // The FromSplash extra is forwarded, so the next screen receives the same value this
            // one read.
            val next = if (isPremiumAllowed()) PremiumActivity::class.java else MainActivity::class.java
            startActivity(
                Intent(this, next)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("FromSplash", fromSplash)
            )
        }
        // Reached in both branches, so without FromSplash this screen closes without starting
        // another.
        finish()
    }




    /**
     * Runs IndicatorUpdater in lifecycleScope, tying the work to this activity; called once from
     * onCreate and again on every page change.
     */
    fun updateIndicators(selectedIndex: Int, total: Int) {
        lifecycleScope.launch {
            IndicatorUpdater(
                activity = this@OnboardingActivity,
                totalCount = total,
                selectedIndex = selectedIndex
            ).invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // screenName is assigned before super.onCreate, so it is already set while the base
        // class's onCreate runs.
        screenName = "OnboardingActivity"
        super.onCreate(savedInstanceState)

        EdgeToEdgeHelper.enable(this)
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        // Bind the views, remembering the first one that is missing
        var missingId = R.id.adProgress
        // Each lookup sets missingId before checking, any null returns null from the run block,
        // and the elvis below throws naming that ID. Some views are only checked for presence and
        // are not kept in the binding.
        binding = run bind@{
            if (f_2.i(R.id.adProgress, view) as ProgressBar? == null) return@bind null
            missingId = R.id.bottomLayout
            if (f_2.i(R.id.bottomLayout, view) as ConstraintLayout? == null) return@bind null
            missingId = R.id.indicators
            val indicators = f_2.i(R.id.indicators, view) as LinearLayout? ?: return@bind null
            // The inflated root must itself be a ConstraintLayout; any other root type makes this
            // cast throw ClassCastException rather than the NullPointerException below.
            val root = view as ConstraintLayout
            missingId = R.id.native_container
            val nativeContainer = f_2.i(R.id.native_container, view) as LinearLayout? ?: return@bind null
            missingId = R.id.next
            val nextButton = f_2.i(R.id.next, view) as AppCompatButton? ?: return@bind null
            missingId = R.id.nextLy
            if (f_2.i(R.id.nextLy, view) as LinearLayout? == null) return@bind null
            missingId = R.id.skip
            val skipView = f_2.i(R.id.skip, view) as TextView? ?: return@bind null
            missingId = R.id.viewPager
            val pager = f_2.i(R.id.viewPager, view) as ViewPager2? ?: return@bind null
            LoadingLayoutBinding(root, indicators, nativeContainer, nextButton, skipView, pager)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(binding.root)
        ViewCompatHelper.setInsetsListener(binding.root, MultiTypeHandler(0))
        // Read only after binding succeeds; navigateNext depends on it.
        fromSplash = intent.getBooleanExtra("FromSplash", false)


        loadNativeAd(
            AdConfig.onboardingAdPosition,
            "ON_BOARDING_NATIVE_ID",
            AdConfig.onboardingAdEnabled,
            binding.nativeContainer
        )
        // ================== Init ViewPager ==================

        updateIndicators(currentPage, pageCount)
        binding.pager.adapter = adapter
        // Unregistered in onDestroy, so the pair must stay together.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)


        // Skip advances from the first page and exits from the second; on the last page it is GONE
        // and this listener does nothing.
        binding.skipView.setOnClickListener {
            if (currentPage == DEFAULT_POSITION) {
                binding.pager.currentItem++

            } else if (currentPage == 1) {
                navigateNext()
            }
        }

        // Example: on page 2, 2 + 1 == 3, so navigateNext runs; on pages 0 and 1 the pager moves
        // forward one page.
        binding.nextButton.setOnClickListener {
            if (currentPage + 1 == pageCount) {
                navigateNext()
            } else {
                binding.pager.currentItem++
            }
        }
        // Each page pairs its number with a raw animation resource and title and description
        // strings.
        pages.add(
            OnboardingPage(1, R.raw.ob_1_anim,
                getString(R.string.onboarding_title_1),
                getString(R.string.onboarding_desc_1))
        )
        pages.add(
            OnboardingPage(2, R.raw.ob_2_anim,
                getString(R.string.onboarding_title_2),
                getString(R.string.onboarding_desc_2))
        )
        pages.add(
            OnboardingPage(3, R.raw.ob_3_anim,
                getString(R.string.onboarding_title_3),
                getString(R.string.onboarding_desc_3))
        )

        adapter.items = pages
        // Without this call the pager would not show the pages set just above.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback so the pager no longer calls into this destroyed activity.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    companion object {
        /**
         * Index of the first page and the starting value of currentPage.
         */
        const val DEFAULT_POSITION = 0
    }

}
