package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import adconfig.AdConfig
import app.base.GenericListener
import ads.ShowInterstitialTask
import app.ui.agreement.AgreeBottomSheet
import analytics.AnalyticsHolder
import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.d1_2
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.apkmanager.dialog.abror
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_locker.AppLockerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.MileZaActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker.NotificationBlockerActivity
import app.serialization.ActivityComponent
import display.EdgeToEdgeHelper
import exitscreen.ExitBottomSheet
import app.function.ResultSupplier
import app.tasks.ActivityInjector
import app.tasks.ClickHandler
import hosts.BottomSheetHost
import hosts.MainScreenHost
import java.io.File
import app.mileza.listeners.MultiCallback
import locker.LockerLifeCycles
import app.premium.MainActivityCallbacks
import mainscreen.MainActivityInjector
import app.premium.MainResultHandler
import app.premium.UpdateHandler
import app.premium.VaultPagerAdapter
import pager.PageChangeCallback
import permissions.PermissionHelper
import app.feature.FeatureStore
import app.feature.ReminderScheduler
import repository.ItemRepository
import ui.BaseUiModel
import app.billing.ActivityUtils
import utils.StorageFormatter
import wrappers.PermissionCallback

class MainActivity : BaseActivity(), MainScreenHost, BottomSheetHost {
    lateinit var binding: d1_2
    lateinit var mainPagerAdapter: VaultPagerAdapter
    var isInjected = false
    var fromReminderNotification = false

    init {
        this.r(ActivityInjector(this, 7))
    }

    var featureKey = ""
    // Declares a member variable 'themeColor' which by default is set to a new UI blue theme color.
    var themeColor = R.color.new_ui_blue
    val notificationPermissionLauncher = t(androidx.fragment.app.d1_2(2), MainActivityCallbacks(this, 1))
    val intentLauncher = t(androidx.fragment.app.d1_2(3), MainActivityCallbacks(this, 2))
    val installStateListener = UpdateHandler(this)
    val settingsLauncher = t(androidx.fragment.app.d1_2(4), MultiCallback(28))


    companion object
    {
        var fromFeaturesNotifications: Boolean = false
    }


    lateinit var appUpdateManager: AppUpdateManager

    override fun handleBackPress() {
        if((binding.e as ViewPager2).currentItem == 1 || (binding.e as ViewPager2).currentItem == 2){
           (binding.e as ViewPager2).setCurrentItem(0)
        }
        else {  ExitBottomSheet().show(u(), "ExitBottomSheetFragment") }
    }

    override fun injectDependencies() {
        if (!isInjected) {
            isInjected = true
            val activityComponent = (generatedComponent() as MainActivityInjector) as ActivityComponent
            val appComponent = activityComponent.appComponent
            configRepository = appComponent.configRepositoryProvider.get()
            prefs = appComponent.prefsStoreProvider.get()
            serviceHandler = appComponent.serviceHandlerProvider.get()
            billingManager = appComponent.billingManagerProvider.get()
            appComponent.subscriptionPurchaseHandlerProvider.get()
            appComponent.splashAdListenerProvider.get()
            adManager = appComponent.adManagerProvider.get()
            nativeAdLoader = appComponent.nativeAdLoaderProvider.get()
            consentHelper = appComponent.consentHelperProvider.get()
            networkChecker = appComponent.networkCheckerProvider.get()
            networkSettingsHolder = appComponent.networkSettingsHolderProvider.get()
          appUpdateManager = activityComponent.appUpdateManagerProvider.get()
        }
    }

    fun openActivity(targetActivityClass: Class<*>) {
        try {
            startActivity(Intent(this, targetActivityClass))
            ActivityUtils.loadingState.update(true)

        } catch (_: Exception) {
        }
    }


    /**
     * Initializes the application update process.
     *
     * This method performs the following actions:
     * 1. Creates an app update manager and requests the app update info
     * 2. Registers an install state listener to monitor update status
     * 3. Shows the service notification if not changing configurations and the permission is granted
     * 4. Otherwise, on Android 13+, requests the notification permission or explains why it is needed
     */
    fun initAppUpdate() {
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener(PermissionCallback(MainResultHandler(this,1), 23))
            appUpdateInfoTask.addOnFailureListener(MultiCallback(29))
            appUpdateInfoTask.addOnCanceledListener(MultiCallback(27))
        } catch (_: Exception) {}

        // Registers the install state listener with the 'appUpdateManager' to monitor the status of app updates.
        appUpdateManager.registerListener(installStateListener)
        if (!isChangingConfigurations) {
            val activity = currentActivity()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Shows the service notification.
                    val handler = serviceHandler
                    handler.notificationManager.notify(99, handler.notification)
                } catch (_: Exception) {
                }
                return
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Checks whether a rationale for the POST_NOTIFICATIONS permission should be shown.
            if (!PermissionHelper.shouldShowRationale(currentActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
                try {
                    // Launches a request for the POST_NOTIFICATIONS permission.
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } catch (_: Exception) {
                }
            } else {
                val activity = currentActivity()
                val onAllow = MainResultHandler(this, 0)
                // Initializes a new dialog in the context of the current activity.
                val dialog = Dialog(activity)
                // Prevents the dialog from being canceled by pressing outside or the back button.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_no_notification_permission)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val btnAllow: TextView = dialog.findViewById(R.id.btn_allow)
                val imgCross: ImageView = dialog.findViewById(R.id.img_cross)
                btnAllow.setOnClickListener(com.bytedance.sdk.openadsdk.activity.single.a_2(activity, dialog, onAllow, 10))
                imgCross.setOnClickListener(ClickHandler(18, activity, dialog))
                if (!activity.isFinishing && !activity.isDestroyed && !dialog.isShowing && !ActivityUtils.isEnabled) {
                    ActivityUtils.isEnabled = true
                    // Displays the dialog.
                    dialog.show()
                }
            }
        }
    }

    /**
     * Displays an interstitial advertisement with the specified parameters.
     *
     * @param tag A string identifier passed on when the interstitial has to be loaded
     * @param isFromGlobalCall Indicates whether this call originated from a global click context
     * @param callback The callback run when no ad is shown or the ad is closed
     *
     * The ad is only considered when ads may be requested, the user is not premium,
     * the call is a global one, the device is connected and no other ad is in progress.
     * The click counter then decides whether the ad is shown, loaded or skipped.
     */
    fun showInterstitialAd(tag: String, isFromGlobalCall: Boolean, callback: ResultSupplier
    ){
        val adManager = this.adManager
        val context = currentActivity()
        val listener = GenericListener(callback, 2)

        val handler = adManager.handler

        adManager.listener = listener

        if (adManager.consentHelper.consentInformation.canRequestAds() && !adManager.prefs.isPremium() && isFromGlobalCall && adManager.internetController.isOnline() && !AdConfig.isInterstitalClick && !LockerLifeCycles.showAdOnBackPress && !LockerLifeCycles.adInProgress){
            if (AdConfig.useCounts){
                if (AdConfig.showInterOnNextClick >= AdConfig.adFrequency){
                    AdConfig.showInterOnNextClick =0
                    if (adManager.interstitialAd != null){
                        adManager.showLoadingDialog(context)
                        handler.postDelayed(ShowInterstitialTask(adManager, context, 1), 1000)
                        return
                    }
                    adManager.loadInterstitial(context, tag)
                    return
                }
                else{
                    AdConfig.showInterOnNextClick++
                    adManager.listener?.onAdClosed()
                }
            }
            else{
                if (AdConfig.showInterOnNextClick == 0 || AdConfig.showInterOnNextClick >= AdConfig.adFrequency){
                    AdConfig.showInterOnNextClick =1
                   if (adManager.interstitialAd != null){
                        adManager.showLoadingDialog(context)
                        handler.postDelayed(ShowInterstitialTask(adManager, context, 0), 1000)
                        return
                    }
                    adManager.loadInterstitial(context, tag)
                    return
                }
                else{
                    AdConfig.showInterOnNextClick++
                    adManager.listener?.onAdClosed()
                }
            }
            return
        }
        AdConfig.showInterOnNextClick++
        listener.onAdClosed()
    }
    /**
     * Called when the activity is created.
     * Initializes the activity's UI and sets up the ViewPager and BottomNavigationView.
     *
     * @param savedInstanceState The saved instance state bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        abror.sD(this)

        // Sets the name of the current activity to "MainActivity".
        screenName = "MainActivity"

        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        val layoutInflater = layoutInflater
        val root = layoutInflater.inflate(R.layout.activity_main,null,false)
        // Tracks the ID of the view that is checked, to report it when it is missing.
        var missingViewId = R.id.bottom_nav
        val bottomNav =
            com.bumptech.glide.f_2.i(R.id.bottom_nav, root) as BottomNavigationView?
        if (bottomNav != null) {
            missingViewId = R.id.ly_child
            val lyChild =
                com.bumptech.glide.f_2.i(R.id.ly_child, root) as ConstraintLayout?
            if (lyChild != null) {
                missingViewId = R.id.ly_content
                val lyContent =
                    com.bumptech.glide.f_2.i(R.id.ly_content, root) as ConstraintLayout?
                if (lyContent != null) {
                    missingViewId = R.id.lyMainBanner
                    val lyMainBanner =
                        com.bumptech.glide.f_2.i(R.id.lyMainBanner, root) as LinearLayout?
                    if (lyMainBanner != null) {
                        val mainRoot = root as ConstraintLayout
                        missingViewId = R.id.main_viewpager
                        val mainViewpager =
                            com.bumptech.glide.f_2.i(R.id.main_viewpager, root) as ViewPager2?
                        if (mainViewpager != null) {
                            missingViewId = R.id.nav_card
                            val navCard =
                                com.bumptech.glide.f_2.i(R.id.nav_card, root) as CardView?
                            if (navCard != null) {
                                binding =
                                    d1_2(mainRoot, bottomNav, lyChild, mainRoot,  mainViewpager)
                                setContentView(mainRoot)
                                ViewCompat.setOnApplyWindowInsetsListener(binding.a as ConstraintLayout, MainActivityCallbacks(this,0))

                                // Applies the blue status bar color to the current activity.
                                ActivityUtils.setStatusBarDark(
                                    currentActivity(), ContextCompat.getColor(
                                        currentActivity(),
                                        R.color.new_ui_blue
                                    ),binding.d as ConstraintLayout
                                )
                                // Checks if this is the first time the app has been opened and updates the property accordingly.
                                if(prefs.isFirstOpen()) {
                                    prefs.editor.putBoolean("FIRST_TIE_OPEN", false).apply()
                                }
                                // Retrieves the value from the intent extra with the key "FromFeaturesNotifications" and assigns it to 'fromFeaturesNotifications'.

                                fromFeaturesNotifications =
                                    intent.getBooleanExtra("FromFeaturesNotifications", false)
                                fromReminderNotification = intent.getBooleanExtra("From_Features_Reminder_Notification",false)
                                featureKey = intent.getStringExtra("Feature_Key") ?: ""
                                FeatureStore.cancelAllNotifications(this)
                                FeatureStore.resetFeatures(this)

                                // Retrieves the context of the current activity.
                                val context: Context = currentActivity()

                                // Retrieves the directory for the data stored on the device's storage.
                                val file: File = Environment.getDataDirectory()
                                // Creates a StatFs object with the path of the data directory to get file system statistics.
                                val stat = StatFs(file.path)
                                // Gets the size of a single block in the file system.
                                val blockSize = stat.blockSizeLong
                                // Gets the total number of blocks in the file system.
                                val blockCount = stat.blockCountLong
                                // Gets the number of available blocks in the file system.
                                val availableBlocks = stat.availableBlocksLong


                                val totalBytes = blockCount * blockSize
                                // Calculates the size of the used storage by subtracting the available storage from the total storage.
                                val usedBytes = totalBytes - availableBlocks * blockSize


                                // Formats the used and total bytes into strings.
                                val usedString = StorageFormatter.formatSize(1, usedBytes)
                                val totalString: String = StorageFormatter.formatSize(1, totalBytes)
                                BaseUiModel.storagePercent = (usedBytes * 100L / totalBytes).toInt()
                                BaseUiModel.storageUsage = "$usedString/$totalString"
                                BaseUiModel.storagePercentText = "${BaseUiModel.storagePercent}%"

                                // Get the ActivityManager
                                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                                // Get memory information
                                val memoryInfo = ActivityManager.MemoryInfo()
                                activityManager.getMemoryInfo(memoryInfo)
                                val totalMemoryBytes = memoryInfo.totalMem
                                val availableMemoryBytes = memoryInfo.availMem
                                val usedMemoryBytes = totalMemoryBytes - availableMemoryBytes
                                // Format used and total memory into readable strings
                                val usedMemoryString = StorageFormatter.formatSize(1, usedMemoryBytes)
                                val totalMemoryString = StorageFormatter.formatSize(1, totalMemoryBytes)
                                BaseUiModel.ramPercent = (usedMemoryBytes * 100L / totalMemoryBytes).toInt()
                                BaseUiModel.ramUsage = "$usedMemoryString/$totalMemoryString"
                                BaseUiModel.ramPercentText = "${BaseUiModel.ramPercent}%"


                                if (fromFeaturesNotifications) {
                                    // Retrieves the intent that started this activity, or handles the case where it may be null.
                                    intent?.let { intent ->
                                        // Checks if it should show an advertisement or not.
                                        if (!AdConfig.showAd) {
                                            // Retrieves the bundle of extra data from the intent, or handles the case where it may be null.
                                            intent.extras?.let { extras ->
                                                // Checks if the extra is from features notifications.
                                                if (extras.getBoolean("FromFeaturesNotifications")) {
                                                    // Sets a flag to indicate that this call is a global call.
                                                    AdConfig.isGlobalCall = true
                                                    ActivityUtils.premiumState.update(false)
                                                    // Retrieves the string value associated with the key "NotificationFeature" from the extras bundle.
                                                    val featureName = extras.getString("NotificationFeature")
                                                    // Checks if the featureName is not null, using 'let' to safely handle it.
                                                    featureName?.let {
                                                        // When statement to handle different cases based on the value of featureName.
                                                        when (it) {
                                                            // If featureName is "NotificationBlocker", execute the following code.
                                                            "NotificationBlocker" -> {
                                                                try {
                                                                    // Initializes Firebase Analytics with the application context if not already initialized.
                                                                    if (AnalyticsHolder.firebaseAnalytics == null) {
                                                                        MyApplication.applicationContext?.let {
                                                                            AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                                        }
                                                                    }
                                                                    // Logs an event with name "Notification_Blocker_From_Notification" to Firebase Analytics.
                                                                    AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "Notification_Blocker_From_Notification".trim())
                                                                } catch (_: Exception) {
                                                                }
                                                                // Opens the Notification Blocker Activity.
                                                                openActivity(NotificationBlockerActivity::class.java)
                                                            }

                                                            // If featureName is "DuplicateFiles", execute the following code.
                                                            "DuplicateFiles" -> {
                                                                try {
                                                                    // Initializes Firebase Analytics with the application context if not already initialized.
                                                                    if (AnalyticsHolder.firebaseAnalytics == null) {
                                                                        MyApplication.applicationContext?.let {
                                                                            AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                                        }
                                                                    }
                                                                    // Logs an event with name "Duplicate_Files_From_Notification" to Firebase Analytics.
                                                                    AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "Duplicate_Files_From_Notification".trim())
                                                                } catch (_: Exception) {
                                                                }
                                                                openActivity(DuplicateFilesActivity::class.java)
                                                            }

                                                            // If featureName is "VirusScan", execute the following code.
                                                            "VirusScan" -> {
                                                                try {
                                                                    // Initializes Firebase Analytics with the application context if not already initialized.
                                                                    if (AnalyticsHolder.firebaseAnalytics == null) {
                                                                        MyApplication.applicationContext?.let {
                                                                            AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                                        }
                                                                    }
                                                                    // Logs an event with name "Virus_Scan_From_Notification" to Firebase Analytics.
                                                                    AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "Virus_Scan_From_Notification".trim())
                                                                } catch (_: Exception) {
                                                                }
                                                                val notificationId =
                                                                    intent.getIntExtra("notificationId", -1)
                                                                if (notificationId != -1) {
                                                                    val notificationManager =
                                                                        currentActivity().getSystemService(
                                                                            Context.NOTIFICATION_SERVICE
                                                                        ) as NotificationManager
                                                                    notificationManager.cancel(
                                                                        notificationId
                                                                    )
                                                                }
                                                                openActivity(AntivirusActivity::class.java)
                                                            }

                                                            // If featureName is "JunkCleaner", execute the following code.
                                                            "JunkCleaner" -> {
                                                                try {
                                                                    // Initializes Firebase Analytics with the application context if not already initialized.
                                                                    if (AnalyticsHolder.firebaseAnalytics == null) {
                                                                        MyApplication.applicationContext?.let {
                                                                            AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                                        }
                                                                    }
                                                                    // Logs an event with name "Junk_Cleaner_From_Notification" to Firebase Analytics.
                                                                    AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "Junk_Cleaner_From_Notification".trim())
                                                                } catch (_: Exception) {
                                                                }
                                                                openActivity(JunkCleanerActivity::class.java)
                                                            }
                                                        }
                                                    }
                                                }
                                                // Clears the extra data from the intent.
                                                intent.replaceExtras(Bundle())
                                            }
                                        }
                                    }
                                }
                                if (fromReminderNotification) {
                                    FeatureStore.markFeatureUsed(this, featureKey)
                                    val intentToOpen = when (featureKey) {
                                        "JUNK_CLEANER_DONE" -> {
                                            try {
                                                // Initializes Firebase Analytics with the application context if not already initialized.
                                                if (AnalyticsHolder.firebaseAnalytics == null) {
                                                    MyApplication.applicationContext?.let {
                                                        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                    }
                                                }
                                                // Logs an event with name "junk_cleaner_from_reminder_notification" to Firebase Analytics.
                                                AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "junk_cleaner_from_reminder_notification".trim())
                                            } catch (_: Exception) {
                                            }

                                            Intent(this, JunkCleanerActivity::class.java)
                                        }
                                        "VIDEO_CLEANER_DONE" -> {
                                            try {
                                                // Initializes Firebase Analytics with the application context if not already initialized.
                                                if (AnalyticsHolder.firebaseAnalytics == null) {
                                                    MyApplication.applicationContext?.let {
                                                        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                    }
                                                }
                                                // Logs an event with name "video_cleaner_from_reminder_notification" to Firebase Analytics.
                                                AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "video_cleaner_from_reminder_notification".trim())
                                            } catch (_: Exception) {
                                            }
                                            Intent(this, MediaLoaderActivity::class.java).apply {
                                                putExtra("Type", "VideoCleaner")
                                            }
                                        }
                                        "DUPLICATE_FILES_CLEANER_DONE" -> {
                                            try {
                                                // Initializes Firebase Analytics with the application context if not already initialized.
                                                if (AnalyticsHolder.firebaseAnalytics == null) {
                                                    MyApplication.applicationContext?.let {
                                                        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                    }
                                                }
                                                // Logs an event with name "duplicate_files_cleaner_from_reminder_notification" to Firebase Analytics.
                                                AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "duplicate_files_cleaner_from_reminder_notification".trim())
                                            } catch (_: Exception) {
                                            }

                                            Intent(this, DuplicateFilesActivity::class.java)
                                        }
                                        "PHOTO_CLEANER_DONE" -> {
                                            try {
                                                // Initializes Firebase Analytics with the application context if not already initialized.
                                                if (AnalyticsHolder.firebaseAnalytics == null) {
                                                    MyApplication.applicationContext?.let {
                                                        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                    }
                                                }
                                                // Logs an event with name "photo_cleaner_from_reminder_notification" to Firebase Analytics.
                                                AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "photo_cleaner_from_reminder_notification".trim())
                                            } catch (_: Exception) {
                                            }
                                            Intent(this, MediaLoaderActivity::class.java).apply {
                                                putExtra("Type", "PhotoCleaner")

                                            }
                                        }
                                        "VIRUS_SCAN_DONE" -> {
                                            try {
                                                // Initializes Firebase Analytics with the application context if not already initialized.
                                                if (AnalyticsHolder.firebaseAnalytics == null) {
                                                    MyApplication.applicationContext?.let {
                                                        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                    }
                                                }
                                                // Logs an event with name "virus_scan_from_reminder_notification" to Firebase Analytics.
                                                AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "virus_scan_from_reminder_notification".trim())
                                            } catch (_: Exception) {
                                            }

                                            Intent(this, AntivirusActivity::class.java)
                                        }

                                        "DEVICE_INFO_DONE" -> {
                                            try {
                                                // Initializes Firebase Analytics with the application context if not already initialized.
                                                if (AnalyticsHolder.firebaseAnalytics == null) {
                                                    MyApplication.applicationContext?.let {
                                                        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                    }
                                                }
                                                // Logs an event with name "device_info_from_reminder_notification" to Firebase Analytics.
                                                AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "device_info_from_reminder_notification".trim())
                                            } catch (_: Exception) {
                                            }

                                            Intent(this, DeviceInfoActivity::class.java)
                                        }

                                        "MEDIA_VAULT_DONE" -> {
                                            try {
                                                // Initializes Firebase Analytics with the application context if not already initialized.
                                                if (AnalyticsHolder.firebaseAnalytics == null) {
                                                    MyApplication.applicationContext?.let {
                                                        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                    }
                                                }
                                                // Logs an event with name "media_vault_from_reminder_notification" to Firebase Analytics.
                                                AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "media_vault_from_reminder_notification".trim())
                                            } catch (_: Exception) {
                                            }

                                            Intent(this, MileZaActivity::class.java)
                                        }
                                        "BATTERY_INFO_DONE" -> {
                                            try {
                                                // Initializes Firebase Analytics with the application context if not already initialized.
                                                if (AnalyticsHolder.firebaseAnalytics == null) {
                                                    MyApplication.applicationContext?.let {
                                                        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                    }
                                                }
                                                // Logs an event with name "battery_info_from_reminder_notification" to Firebase Analytics.
                                                AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "battery_info_from_reminder_notification".trim())
                                            } catch (_: Exception) {
                                            }

                                            Intent(this, BatteryInfoActivity::class.java)
                                        }

                                        "APP_LOCKER_DONE" -> {
                                            try {
                                                // Initializes Firebase Analytics with the application context if not already initialized.
                                                if (AnalyticsHolder.firebaseAnalytics == null) {
                                                    MyApplication.applicationContext?.let {
                                                        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                    }
                                                }
                                                // Logs an event with name "app_locker_from_reminder_notification" to Firebase Analytics.
                                                AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "app_locker_from_reminder_notification".trim())
                                            } catch (_: Exception) {
                                            }

                                            Intent(this, AppLockerActivity::class.java)
                                        }
                                        "NOTIFICATION_BLOCKER_DONE" -> {
                                            try {
                                                // Initializes Firebase Analytics with the application context if not already initialized.
                                                if (AnalyticsHolder.firebaseAnalytics == null) {
                                                    MyApplication.applicationContext?.let {
                                                        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                                                    }
                                                }
                                                // Logs an event with name "notification_blocker_from_reminder_notification" to Firebase Analytics.
                                                AnalyticsHolder.firebaseAnalytics!!.a(Bundle(), "notification_blocker_from_reminder_notification".trim())
                                            } catch (_: Exception) {
                                            }
                                            Intent(this, NotificationBlockerActivity::class.java)
                                        }
                                        else -> Intent(this, MainActivity::class.java)
                                    }
                                    startActivity(intentToOpen)
                                }



                                    // Creates the main pager adapter for the current activity.
                                    val fragmentActivity = currentActivity() as FragmentActivity
                                    mainPagerAdapter = VaultPagerAdapter(
                                        fragmentActivity.supportFragmentManager,
                                        fragmentActivity.lifecycle,
                                        0
                                    )
                                    (binding.e as ViewPager2).isUserInputEnabled = false

                                    // Sets the adapter 'mainPagerAdapter' to the main view pager.
                                    (binding.e as ViewPager2).adapter = mainPagerAdapter
                                    (binding.e as ViewPager2).registerOnPageChangeCallback(
                                        PageChangeCallback(binding,3)
                                    )

                                    // Sets a listener for item selection events on the bottom navigation view.
                                    (binding.b as BottomNavigationView).setOnItemSelectedListener(MainActivityCallbacks(this,3))
                                    // Enables the app lock by default in the shared repository.
                                    if (ItemRepository.instance == null) {
                                        val repository = ItemRepository(5, false)
                                        repository.values = HashMap<String, String>()
                                        ItemRepository.instance = repository
                                    }
                                    val repository = ItemRepository.instance!!
                                    (repository.values as HashMap<String, String>)["APP_LOCK"] = true.toString()
                                    if (!prefs.sharedPreferences.getBoolean(
                                            "isAgreement",
                                            false
                                        )
                                    ) {
                                        AgreeBottomSheet().show(
                                            u(),
                                            "AgreeBottomSheet"
                                        )
                                    } else {
                                        initAppUpdate()
                                    }


                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingViewId)))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (::appUpdateManager.isInitialized) {
                appUpdateManager.unregisterListener(installStateListener)
            }
        } catch (_: Exception) {}
    }

    override fun onStop() {
        super.onStop()
        if (!isChangingConfigurations) {
            val activity = currentActivity()
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                if(ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) { return }}

            try {
                // Checks if a certain condition or feature is enabled.
                if (AdConfig.showAdIfReady) {
                    ReminderScheduler.scheduleReminder(currentActivity())
                }
            } catch (_: Exception) {
            }

        }

    }


}
