/*
 * Shows a two-tab notification blocker screen that first checks for notification access. onCreate
 * builds the layout, pads it for the system bars, preloads a completion sound into a one-stream
 * SoundPool and attaches the adapter to the view pager. Tab clicks go through selectTab, which
 * moves the pager, and the pager's page callback restyles the tab headers through
 * updateTabSelection. Each onResume reads the enabled notification listeners again; without this
 * package it swaps in the permission layout and returns early, otherwise it goes back to the first
 * tab and binds the native and interstitial ads. Back presses are refused while isCleaning is
 * true, and otherwise finish the activity through an interstitial.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker

import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import app.ads2.NativeAdActivity
import blocker.FragmentAdapter
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.databinding.ActivityNotificationBlockerBinding
import config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import app.feature.FeatureStore
import listener.NotificationHideListener
import app.notifications.NotificationAppsFragment

@AndroidEntryPoint
class NotificationBlockerActivity :
    NativeAdActivity(), NotificationHideListener {

    /**
     * Assigned in onCreate; touching it before then throws because it is lateinit.
     */
    internal lateinit var binding: ActivityNotificationBlockerBinding
    lateinit var soundPool: SoundPool
    /**
     * Holds the id returned by SoundPool.load, and stays 0 until onCreate has run.
     */
    var doneSoundId: Int = 0
    /**
     * While true, handleBackPressed shows a toast and leaves the activity open.
     */
    var isCleaning = false
    private var resultHelper: NotificationAppsFragment? = null
    private lateinit var fragmentAdapter: FragmentAdapter

    /**
     * The result is ignored because onResume reads the access state again when the user comes back
     * from the settings screen.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    companion object {
        /**
         * Index 0 is the All tab, matching the position that updateTabSelection treats as All.
         */
        private const val INITIAL_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned first, so the base class already has it during its own onCreate.
        tag="NotificationBlockerActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNotificationBlockerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Root padding takes only the top and bottom system bar insets, and returning CONSUMED
        // stops child views from also applying them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply insets to the root layout
            view.setPadding(0, systemBarsInsets.top, 0, systemBarsInsets.bottom)

            WindowInsetsCompat.CONSUMED
        }
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        // Loading is asynchronous, so the id is returned at once even though the sound may not be
        // ready to play yet.
        doneSoundId = soundPool.load(this, R.raw.done_sound, 1)
        FeatureStore.markFeatureUsed(context(), "NOTIFICATION_BLOCKER_DONE")

        fragmentAdapter = FragmentAdapter(this, this)
        setupViewPager()
        setupUI()
        // Styles the headers directly rather than relying on the pager callback firing for the
        // first page.
        updateTabSelection(INITIAL_TAB)
        selectTab(isFirstTabSelected = true)
    }

    private fun setupViewPager() = with(binding) {
        viewPager.apply {
            adapter = fragmentAdapter
        }
    }

    private fun setupUI() = with(binding) {
        topBar.titleText.text = getString(R.string.notification_blocker)
        noPermissionLayout.topBar.titleText.text = getString(R.string.notification_blocker)
        noPermissionLayout.animationView.setAnimation(R.raw.notification_permission_anim)
        noPermissionLayout.tvDescription.text = getString(R.string.h5_desc_notification_access)
        tabAll.setOnClickListener { selectTab(isFirstTabSelected = true) }
        tabBlocked.setOnClickListener { selectTab(isFirstTabSelected = false) }
        topBar.backButton.setOnClickListener { finish() }
        noPermissionLayout.topBar.backButton.setOnClickListener { finish() }
        // Keeps the header styling in sync when the user swipes instead of tapping a tab.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabSelection(position)
            }
        })

        noPermissionLayout.actionButton.setOnClickListener {
            permissionLauncher.launch(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        }
    }

    /**
     * true selects page 0 (All) and false selects page 1 (Blocked).
     */
    private fun selectTab(isFirstTabSelected: Boolean) = with(binding) {
        if (isFirstTabSelected) {
            viewPager.currentItem = 0
        } else {
            viewPager.currentItem = 1
        }
    }

    /**
     * Position 0 highlights the All header, and any other position, for example 1, highlights
     * Blocked.
     */
    private fun updateTabSelection(position: Int) = with(binding) {
        val selectedLine = if (position == 0) barTabAll else barTabBlocked
        val unselectedLine = if (position == 0) barTabBlocked else barTabAll
        val selectedText = if (position == 0) txtTabAll else txtTabBlocked
        val unselectedText = if (position == 0) txtTabBlocked else txtTabAll

        updateTabStyles(selectedText, unselectedText, selectedLine, unselectedLine)
    }

    private fun updateTabStyles(
        selectedText: TextView, unselectedText: TextView,
        selectedLine: View, unselectedLine: View
    ) {
        // Update text styles
        selectedText.setTextColor(ContextCompat.getColor(this@NotificationBlockerActivity, R.color.main_blue))
        c_2.Q(selectedLine)

        unselectedText.setTextColor(ContextCompat.getColor(this@NotificationBlockerActivity, R.color.medium_dark_gray))
        c_2.O(unselectedLine)
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            val permissionLayout = noPermissionLayout.dataLayout
            val context = context()
            val packageName = context.packageName
            // Notification access is granted when this package is listed among the enabled listeners
            val enabledListeners = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            // The setting is null when no listener has been enabled, and the match is a
            // case-sensitive substring search on the package name.
            if (enabledListeners == null || !enabledListeners.contains(packageName, false)) {
                c_2.Q(permissionLayout)
                c_2.O(dataLayout)
                // Returning here skips the tab reset and all ad loading until access is granted.
                return
            }
            // Every resume with access granted puts the user back on the All tab.
            selectTab(isFirstTabSelected = true)
            c_2.O(permissionLayout)
            c_2.Q(dataLayout)
            bindAd(
                AdConfig.NOTIFICATION_BLOCKER_NATIVE_TYPE,
                "NOTIFICATION_BLOCKER_NATIVE_ID",
                AdConfig.NOTIFICATION_BLOCKER_NATIVE_ENABLED,
                nativeContainer
            )

            adsViewModel().loadInterstitialAd(
                context(),
                "NOTIFICATIONS_BLOCKER_RESULT_INTERSTITIAL_KEY",
                AdConfig.NOTIFICATIONS_SHOWS,
                AdConfig.NOTIFICATION_BLOCKER_RESULT_INTERSTITIAL_ID
            )
        }


    }

    override fun handleBackPressed() {
        if (isCleaning) {
            Toast.makeText(
                this,
                "Please wait for the cleaning process to complete.",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // finish is passed as the callback, so the activity closes through the ad flow instead
            // of directly.
            adsViewModel().showInterstitialAd(
                "NOTIFICATION_BLOCKER_BACK_INTERSTITIAL_KEY",
                context(),
                AdConfig.NOTIFICATION_BLOCKER_BACK_INTERSTITIAL_SHOWS,
                this::finish
            )
        }
    }


    override fun onDestroy() {
        // Any exception is swallowed, including the one from an unset lateinit soundPool, so
        // super.onDestroy always runs.
        try {
            soundPool.stop(doneSoundId)
            soundPool.release()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

}
