/*
 * Holds the app's ad switches, native layout ids, ad-count settings and run-time ad state as
 * mutable static fields, and gives many of them extra read-only names. Each extra name reads
 * exactly one field, except splashAdDisabled, which combines two, and exitNativeCentered, which
 * negates one. Code reading different names may therefore be reading the same flag. One drawing
 * helper, drawableToBitmap, turns any Drawable into a Bitmap.
 */
package ads

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * The app's ad and remote-config flags, one static set shared by every screen. The remote-config
 * values are copied in by com.bumptech.glide.d_2.a (keys named there); until then each holds its
 * zero value. The screens read several of them under other names, listed after the copied fields.
 */
object AdConfig {

    // Remote-config values, written by d_2.a.
    @JvmField var allInterstitialsOff = false
    /**
     * Read under two names below, nativeBlocked and adsDisabled, so a write here turns both on or
     * off together.
     */
    @JvmField var allNativesOff = false
    /**
     * Read as hasSecondStage; it pairs with startingAdCount, which is read as secondStageInterval.
     */
    @JvmField var interstitialCounterStartSplash = false
    @JvmField var nativeShimmerBtnColorChange = false
    @JvmField var nativeButtonThemeColorChange = false
    @JvmField var nativeAdsAttributionColorChange = false
    @JvmField var nativeAdsBgColorChange = false
    @JvmField var nativeButtonRectangle = false
    /**
     * These five colour strings, like the switches from nativeShimmerBtnColorChange to
     * nativeButtonRectangle, have no alias below; callers read them by these names.
     */
    @JvmField var colorNativeCTR1 = ""
    @JvmField var colorNativeCTR2 = ""
    @JvmField var colorNativeBg = ""
    @JvmField var colorNativeBgBorderStokes = ""
    @JvmField var colorAdsAttribNative = ""
    /**
     * Read under both isIntervalMode and useCounts, so those two names always return the same
     * value.
     */
    @JvmField var doubleCountFormula = false
    @JvmField var startingAdCount = 0
    /**
     * Read as adInterval; the next field, navItemInterstitialAdCountChange, is read as
     * adFrequency. Both are Ints starting at 0.
     */
    @JvmField var allAppInterstitialAdCountChange = 0
    @JvmField var navItemInterstitialAdCountChange = 0
    /**
     * openAdEnable has no alias, while splashOpenAdEnable below feeds both splashAppOpenEnabled
     * and splashAdDisabled.
     */
    @JvmField var openAdEnable = false
    @JvmField var splashOpenAdEnable = false
    @JvmField var mainBannerEnable = false
    /**
     * Each screen's native slot is a pair of an Int layout id and a Boolean switch, both at their
     * zero value until written.
     */
    @JvmField var localizeNativeLayoutId = 0
    /**
     * Read as both localizeFlag and languageNativeEnabled; the preload switch after it is read as
     * nativeLocalize.
     */
    @JvmField var localeLanguageNativeEnable = false
    @JvmField var localeLanguageNativePreloadEnable = false
    /**
     * onBoardingNativeEnable is read as useNativeMedia and onboardingAdEnabled;
     * onBoardingNativePreloadEnable has no alias.
     */
    @JvmField var onBoardingNativeLayoutId = 0
    @JvmField var onBoardingNativeEnable = false
    @JvmField var onBoardingNativePreloadEnable = false
    /**
     * homeNativeEnable is read under two names, homeAdEnabled and homeNativeEnabled.
     */
    @JvmField var homeNativeLayoutId = 0
    @JvmField var homeNativeEnable = false
    @JvmField var toolsNativeLayoutId = 0
    @JvmField var toolsNativeEnable = false
    @JvmField var settingsNativeLayoutId = 0
    @JvmField var settingsNativeEnable = false
    /**
     * The virus-scan native pair has no alias; the virus-scan options pair after it is read as
     * scanOptionsNativeType and scanOptionsNativeEnabled.
     */
    @JvmField var virusScanNativeLayoutId = 0
    @JvmField var virusScanNativeEnable = false
    @JvmField var virusScanOptionsNativeLayoutId = 0
    @JvmField var virusScanOptionsNativeEnable = false
    @JvmField var appLockerNativeLayoutId = 0
    @JvmField var appLockerNativeEnable = false
    @JvmField var appManagerNativeLayoutId = 0
    @JvmField var appManagerNativeEnable = false
    @JvmField var appUsageNativeLayoutId = 0
    @JvmField var appUsageNativeEnable = false
    /**
     * Only the layout id of this pair has an alias, nativeAdId; batteryInfoNativeEnable is read by
     * its own name. The device-info pair after it is read as nativeAdType and nativeAdEnabled.
     */
    @JvmField var batteryInfoNativeLayoutId = 0
    @JvmField var batteryInfoNativeEnable = false
    @JvmField var deviceInfoNativeLayoutId = 0
    @JvmField var deviceInfoNativeEnable = false
    /**
     * duplicateFilesNativeLayoutId is read as duplicateFilesNativeRemoteStatus, an Int like the
     * other layout ids; its switch and the showDuplicateFiles pair have no alias.
     */
    @JvmField var duplicateFilesNativeLayoutId = 0
    @JvmField var duplicateFilesNativeEnable = false
    @JvmField var showDuplicateFilesNativeLayoutId = 0
    @JvmField var showDuplicateFilesNativeEnable = false
    /**
     * The junk-cleaner fields are read as junkNativeType, junkNativeEnabled and
     * junkNativeCentered, and the permission pair as junkPermissionNativeType and
     * junkPermissionNativeEnabled; the done pair has no alias.
     */
    @JvmField var junkCleanerNativeLayoutId = 0
    @JvmField var junkCleanerNativeEnable = false
    @JvmField var junkCleanerCenterNativeEnable = false
    @JvmField var junkCleanerPermissionNativeLayoutId = 0
    @JvmField var junkCleanerPermissionNativeEnable = false
    @JvmField var junkCleanerDoneNativeLayoutId = 0
    @JvmField var junkCleanerDoneNativeEnable = false
    @JvmField var mileZaNativeLayoutId = 0
    @JvmField var mileZaNativeEnable = false
    @JvmField var patternNativeLayoutId = 0
    @JvmField var patternNativeEnable = false
    @JvmField var notificationBlockerNativeLayoutId = 0
    @JvmField var notificationBlockerNativeEnable = false
    @JvmField var wifiInfoNativeLayoutId = 0
    @JvmField var wifiInfoNativeEnable = false
    @JvmField var photoCleanNativeLayoutId = 0
    @JvmField var photoCleanNativeEnable = false
    @JvmField var videoCleanNativeLayoutId = 0
    @JvmField var videoCleanNativeEnable = false
    /**
     * exitNativeLayoutId is read as exitNativeFullScreen and exitNativeEnable as exitNativeOn.
     */
    @JvmField var exitNativeLayoutId = 0
    @JvmField var exitNativeEnable = false
    /**
     * Within this object it is read only inverted, as exitNativeCentered: the default false reads
     * as centered true, and setting it true reads as centered false.
     */
    @JvmField var exitNativeShowInBottom = false
    /**
     * None of the result-screen native pairs from here to notificationBlockerResultNativeEnable
     * has an alias below.
     */
    @JvmField var photoCleanResultNativeLayoutId = 0
    @JvmField var photoCleanResultNativeEnable = false
    @JvmField var videoCleanResultNativeLayoutId = 0
    @JvmField var videoCleanResultNativeEnable = false
    @JvmField var appManagerCleanResultNativeLayoutId = 0
    @JvmField var appManagerCleanResultNativeEnable = false
    @JvmField var junkCleanResultNativeLayoutId = 0
    @JvmField var junkCleanResultNativeEnable = false
    @JvmField var duplicateFilesResultNativeLayoutId = 0
    @JvmField var duplicateFilesResultNativeEnable = false
    @JvmField var virusScanResultNativeLayoutId = 0
    @JvmField var virusScanResultNativeEnable = false
    @JvmField var batteryInfoResultNativeLayoutId = 0
    @JvmField var batteryInfoResultNativeEnable = false
    @JvmField var deviceInfoResultNativeLayoutId = 0
    @JvmField var deviceInfoResultNativeEnable = false
    @JvmField var notificationBlockerResultNativeLayoutId = 0
    @JvmField var notificationBlockerResultNativeEnable = false
    @JvmField var interLoadingOpenAdEnable = false
    /**
     * Together with splashOpenAdEnable it decides splashAdDisabled; the onboarding switch after it
     * is read as ONBOARDING.
     */
    @JvmField var splashInterstitialEnable = false
    @JvmField var onBoardingInterstitialEnable = false
    /**
     * Read as BACK_INTERSTITIAL and virusScanBack.
     */
    @JvmField var antivirusBackInterstitialEnable = false
    /**
     * Read under three names: interVirusClick, virusScanInterstitialEnabled and virusScan.
     */
    @JvmField var antivirusClickInterstitialEnable = false
    @JvmField var appLockerBackInterstitialEnable = false
    @JvmField var appLockerClickInterstitialEnable = false
    @JvmField var appManagerBackInterstitialEnable = false
    @JvmField var appManagerClickInterstitialEnable = false
    @JvmField var appUsageBackInterstitialEnable = false
    @JvmField var appUsageClickInterstitialEnable = false
    @JvmField var batteryInfoBackInterstitialEnable = false
    @JvmField var batteryInfoClickInterstitialEnable = false
    @JvmField var deviceInfoBackInterstitialEnable = false
    @JvmField var deviceInfoClickInterstitialEnable = false
    @JvmField var duplicateFilesBackInterstitialEnable = false
    /**
     * Read as DuplicateItemListPageAdEnable and duplicateFiles.
     */
    @JvmField var duplicateFilesClickInterstitialEnable = false
    @JvmField var junkCleanBackInterstitialEnable = false
    @JvmField var junkCleanScanInterstitialEnable = false
    @JvmField var junkCleanClickInterstitialEnable = false
    @JvmField var resultBackInterstitialEnable = false
    @JvmField var photoCleanBackInterstitialEnable = false
    @JvmField var photoCleanClickInterstitialEnable = false
    @JvmField var videoCleanBackInterstitialEnable = false
    @JvmField var videoCleanClickInterstitialEnable = false
    @JvmField var mileZaBackInterstitialEnable = false
    @JvmField var mileZaClickInterstitialEnable = false
    @JvmField var notificationBlockerBackInterstitialEnable = false
    @JvmField var notificationBlockerClickInterstitialEnable = false
    @JvmField var wifiInfoBackInterstitialEnable = false
    @JvmField var wifiInfoClickInterstitialEnable = false
    /**
     * The junk result switch is read as interstitialKeyName and junkResultInterstitialEnabled,
     * both Booleans; its preload switch is read as useCachedInterstitial and
     * junkResultInterstitialPreload.
     */
    @JvmField var junkResultInterstitialEnable = false
    @JvmField var junkResultInterstitialPreloadEnable = false
    @JvmField var duplicateFilesResultInterstitialEnable = false
    @JvmField var duplicateFilesResultInterstitialPreloadEnable = false
    /**
     * The notifications-blocker result switch is read as notificationBlockerInterstitialId and
     * NOTIFICATIONS_SHOWS, and its preload switch as useAlternateNotificationBlockerInterstitial
     * and NOTIFICATION_BLOCKER_RESULT_INTERSTITIAL_ID. All four names return Boolean.
     */
    @JvmField var notificationsBlockerResultInterstitialEnable = false
    @JvmField var notificationsBlockerResultInterstitialPreloadEnable = false
    @JvmField var photoCleanResultInterstitialEnable = false
    @JvmField var photoCleanResultInterstitialPreloadEnable = false
    @JvmField var videoCleanResultInterstitialEnable = false
    @JvmField var videoCleanResultInterstitialPreloadEnable = false
    /**
     * Read as BEFORE_RESULT_INTERSTITIAL and virusScanBeforeResult; the language-apply switch
     * after it is read as DEFAULT_INTERSTITIAL and languageApplyInterstitialEnabled.
     */
    @JvmField var virusScanBeforeResultInterstitialEnable = false
    @JvmField var languageApplyInterstitialEnable = false
    @JvmField var languageBackInterstitialEnable = false
    /**
     * The four per-category duplicate-files switches have no alias below.
     */
    @JvmField var duplicateFilesPhotosInterstitialEnable = false
    @JvmField var duplicateFilesAudiosInterstitialEnable = false
    @JvmField var duplicateFilesVideosInterstitialEnable = false
    @JvmField var duplicateFilesDocumentsInterstitialEnable = false
    @JvmField var deviceInfoScanningInterstitialEnable = false
    @JvmField var batteryInfoScanningInterstitialEnable = false
    @JvmField var wifiInfoScanningInterstitialEnable = false
    @JvmField var appManagerScanningInterstitialEnable = false
    @JvmField var appUsageScanningInterstitialEnable = false
    @JvmField var photoCleanScanningInterstitialEnable = false
    @JvmField var videoCleanScanningInterstitialEnable = false
    @JvmField var navItemInterstitialEnable = false
    /**
     * Each first-time and every-time screen switch has two or three aliases. For example,
     * firstTimeLanguageScreenEnable is read as languageOnFirstLaunch, showLanguage and
     * localizeIfFirstTime, and everyTimeOnBoardingScreenEnable as onboardingOnNextLaunch,
     * onboardingOnLaterLaunch and onboardingNativeSecond.
     */
    @JvmField var firstTimeLanguageScreenEnable = false
    @JvmField var everyTimeLanguageScreenEnable = false
    @JvmField var firstTimeOnBoardingScreenEnable = false
    @JvmField var everyTimeOnBoardingScreenEnable = false
    @JvmField var firstTimePremiumScreenEnable = false
    @JvmField var everyTimePremiumScreenEnable = false
    /**
     * Read as showAdIfReady, and the Int after it is read as e2.
     */
    @JvmField var reminderNotificationEnable = false
    @JvmField var reminderNotificationIntervalInMin = 0
    /**
     * Read as showScanChooser.
     */
    @JvmField var chooseScanEnable = false

    // Run-time state of the ad flow, not remote config.
    @JvmField var adCounter = 0
    /**
     * Like adCounter above, these run-time fields are written by nothing in this object and read
     * by no getter below; they keep the values shown until other code assigns them.
     */
    @JvmField var secondStageUsed = false
    @JvmField var showInterOnNextClick = 0
    @JvmField var isInterstitalClick = false
    @JvmField var isGlobalCall = false
    @JvmField var showAd = false
    @JvmField var isAdShowing = false
    @JvmField var noInternetDialogShown = false
    @JvmField var isPremium = false
    /**
     * adsEnabled and requestConsentOnReconnect are the only fields in this object that start true;
     * every other Boolean starts false.
     */
    @JvmField var adsEnabled = true
    @JvmField var adsRemoved = false
    @JvmField var adsRemovedFlag = false
    @JvmField var resumeBlocked = false
    @JvmField var requestConsentOnReconnect = true

    // Interstitial counting (AdManager, MainActivity).
    val isDisabled get() = allInterstitialsOff
    /**
     * Every getter from here on has no backing field and no setter. It reads its source on each
     * access, so a value written after start-up is seen at the next read, and a flag can be
     * changed only through its source field.
     */
    val isIntervalMode get() = doubleCountFormula
    val useCounts get() = doubleCountFormula
    val adInterval get() = allAppInterstitialAdCountChange
    val hasSecondStage get() = interstitialCounterStartSplash
    val secondStageInterval get() = startingAdCount
    val adFrequency get() = navItemInterstitialAdCountChange

    // Splash, language, onboarding and premium routing.
    val splashAdDisabled get() = !splashInterstitialEnable && !splashOpenAdEnable
    /**
     * splashAdDisabled above is true only when both splash switches are false; with
     * splashInterstitialEnable true and splashOpenAdEnable false it returns false.
     */
    val splashAppOpenEnabled get() = splashOpenAdEnable
    val languageOnFirstLaunch get() = firstTimeLanguageScreenEnable
    val languageOnNextLaunch get() = everyTimeLanguageScreenEnable
    val onboardingOnFirstLaunch get() = firstTimeOnBoardingScreenEnable
    val onboardingOnNextLaunch get() = everyTimeOnBoardingScreenEnable
    /**
     * onboardingOnNextLaunch and onboardingOnLaterLaunch read the same field, as do
     * premiumOnNextLaunch and premiumOnLaterLaunch, so each pair always returns one value.
     */
    val onboardingOnLaterLaunch get() = everyTimeOnBoardingScreenEnable
    val premiumOnFirstLaunch get() = firstTimePremiumScreenEnable
    val premiumOnNextLaunch get() = everyTimePremiumScreenEnable
    val premiumOnLaterLaunch get() = everyTimePremiumScreenEnable
    val showLanguage get() = firstTimeLanguageScreenEnable
    val showOnboarding get() = firstTimeOnBoardingScreenEnable
    val showPremium get() = firstTimePremiumScreenEnable
    val premiumEnabledA get() = firstTimePremiumScreenEnable
    val premiumEnabledB get() = everyTimePremiumScreenEnable
    val localizeIfFirstTime get() = firstTimeLanguageScreenEnable
    val localizeOtherwise get() = everyTimeLanguageScreenEnable
    /**
     * nativeLocalize reads the preload switch of the language native, and localizeFlag reads its
     * show switch.
     */
    val nativeLocalize get() = localeLanguageNativePreloadEnable
    val nativeBlocked get() = allNativesOff
    val localizeFlag get() = localeLanguageNativeEnable
    val onboardingNativeFirst get() = firstTimeOnBoardingScreenEnable
    val onboardingNativeSecond get() = everyTimeOnBoardingScreenEnable
    val useNativeMedia get() = onBoardingNativeEnable
    val homeAdEnabled get() = homeNativeEnable
    val showAdIfReady get() = reminderNotificationEnable
    val e2 get() = reminderNotificationIntervalInMin
    val showScanChooser get() = chooseScanEnable

    // Native slots: layout id and switch per screen.
    val adsDisabled get() = allNativesOff
    val homeBannerEnabled get() = mainBannerEnable
    /**
     * The getters here that read a layout-id field return that Int as is, so a 0 means the field
     * has not been written or was written as 0.
     */
    val homeNativeType get() = homeNativeLayoutId
    val homeNativeEnabled get() = homeNativeEnable
    val toolsNativeMode get() = toolsNativeLayoutId
    val toolsNativeEnabled get() = toolsNativeEnable
    val settingsAdIndex get() = settingsNativeLayoutId
    val settingsAdEnabled get() = settingsNativeEnable
    val languageNativeType get() = localizeNativeLayoutId
    val languageNativeEnabled get() = localeLanguageNativeEnable
    val onboardingAdPosition get() = onBoardingNativeLayoutId
    val onboardingAdEnabled get() = onBoardingNativeEnable
    val scanOptionsNativeType get() = virusScanOptionsNativeLayoutId
    val scanOptionsNativeEnabled get() = virusScanOptionsNativeEnable
    val nativeAdType get() = deviceInfoNativeLayoutId
    val nativeAdEnabled get() = deviceInfoNativeEnable
    val nativeAdId get() = batteryInfoNativeLayoutId
    val mileZaNativeId get() = mileZaNativeLayoutId
    val mileZaNativeEnabled get() = mileZaNativeEnable
    val patternNativeType get() = patternNativeLayoutId
    val patternNativeEnabled get() = patternNativeEnable
    val appLockerNativeType get() = appLockerNativeLayoutId
    val appLockerNativeEnabled get() = appLockerNativeEnable
    val appManagerNativeStyle get() = appManagerNativeLayoutId
    val appManagerNativeEnabled get() = appManagerNativeEnable
    val exitNativeCentered get() = !exitNativeShowInBottom
    val exitNativeOn get() = exitNativeEnable
    val exitNativeFullScreen get() = exitNativeLayoutId
    val NOTIFICATION_BLOCKER_NATIVE_TYPE get() = notificationBlockerNativeLayoutId
    val NOTIFICATION_BLOCKER_NATIVE_ENABLED get() = notificationBlockerNativeEnable

    // Interstitial switches per screen.
    val interVirusClick get() = antivirusClickInterstitialEnable
    val virusScanInterstitialEnabled get() = antivirusClickInterstitialEnable
    val interDeviceInfo get() = deviceInfoClickInterstitialEnable
    val interBatteryInfo get() = batteryInfoClickInterstitialEnable
    val interJunkClick get() = junkCleanClickInterstitialEnable
    val BACK_INTERSTITIAL get() = antivirusBackInterstitialEnable
    val BEFORE_RESULT_INTERSTITIAL get() = virusScanBeforeResultInterstitialEnable
    val DEFAULT_INTERSTITIAL get() = languageApplyInterstitialEnable
    val languageApplyInterstitialEnabled get() = languageApplyInterstitialEnable
    val languageBackInterstitialEnabled get() = languageBackInterstitialEnable
    val appLockerBackInterstitialEnabled get() = appLockerBackInterstitialEnable
    val appManagerBackInterstitialEnabled get() = appManagerBackInterstitialEnable
    /**
     * S1 reads the app-manager scanning switch and appUsageInterstitialId the app-usage scanning
     * switch; both return Boolean.
     */
    val S1 get() = appManagerScanningInterstitialEnable
    val appUsageInterstitialId get() = appUsageScanningInterstitialEnable
    val batteryInfoBackInterstitialEnabled get() = batteryInfoBackInterstitialEnable
    val batteryInfoScanningInterstitialEnabled get() = batteryInfoScanningInterstitialEnable
    val showDeviceInfoBackInterstitial get() = deviceInfoBackInterstitialEnable
    val showDeviceInfoScanningInterstitial get() = deviceInfoScanningInterstitialEnable
    /**
     * showWifiInfoInterstitial reads the scanning switch, not wifiInfoClickInterstitialEnable,
     * which is read as wifiInfoInterstitial further down.
     */
    val showWifiInfoInterstitial get() = wifiInfoScanningInterstitialEnable
    /**
     * backInterstitial reads only the MileZa back switch; mileZaInterstitial further down reads
     * its click switch.
     */
    val backInterstitial get() = mileZaBackInterstitialEnable
    val photoScanningInterstitialEnabled get() = photoCleanScanningInterstitialEnable
    val videoScanningInterstitialEnabled get() = videoCleanScanningInterstitialEnable
    val photoBackInterstitialEnabled get() = photoCleanBackInterstitialEnable
    val videoBackInterstitialEnabled get() = videoCleanBackInterstitialEnable
    val photoResultInterstitialEnabled get() = photoCleanResultInterstitialEnable
    val videoResultInterstitialEnabled get() = videoCleanResultInterstitialEnable
    val photoResultPreloadEnabled get() = photoCleanResultInterstitialPreloadEnable
    val videoResultPreloadEnabled get() = videoCleanResultInterstitialPreloadEnable
    val duplicateFilesInterstitialPrimary get() = duplicateFilesResultInterstitialEnable
    val duplicateFilesInterstitialSecondary get() = duplicateFilesResultInterstitialPreloadEnable
    val interstitialKeyName get() = junkResultInterstitialEnable
    val useCachedInterstitial get() = junkResultInterstitialPreloadEnable
    val notificationBlockerInterstitialId get() = notificationsBlockerResultInterstitialEnable
    val useAlternateNotificationBlockerInterstitial get() = notificationsBlockerResultInterstitialPreloadEnable
    val NOTIFICATIONS_SHOWS get() = notificationsBlockerResultInterstitialEnable
    val NOTIFICATION_BLOCKER_RESULT_INTERSTITIAL_ID get() = notificationsBlockerResultInterstitialPreloadEnable
    /**
     * The only name for notificationBlockerBackInterstitialEnable; its click switch is read as
     * notificationBlockerInterstitial.
     */
    val NOTIFICATION_BLOCKER_BACK_INTERSTITIAL_SHOWS get() = notificationBlockerBackInterstitialEnable

    // Names read through config.RemoteFlags, config.AdsVariables, ads.AdsConfig, adunits.AdUnitIds,
    // adconfig.AdIds, adconfig.AdPlacements and app.ads.AdPlacement.
    val junkNativeType get() = junkCleanerNativeLayoutId
    val junkNativeEnabled get() = junkCleanerNativeEnable
    val junkNativeCentered get() = junkCleanerCenterNativeEnable
    val junkPermissionNativeType get() = junkCleanerPermissionNativeLayoutId
    val junkPermissionNativeEnabled get() = junkCleanerPermissionNativeEnable
    val junkBackInterstitialEnabled get() = junkCleanBackInterstitialEnable
    val junkScanInterstitialEnabled get() = junkCleanScanInterstitialEnable
    val junkResultInterstitialEnabled get() = junkResultInterstitialEnable
    val junkResultInterstitialPreload get() = junkResultInterstitialPreloadEnable
    val duplicateFilesNativeRemoteStatus get() = duplicateFilesNativeLayoutId
    val DuplicateItemListPageAdEnable get() = duplicateFilesClickInterstitialEnable
    val appUsageNativeType get() = appUsageNativeLayoutId
    val appUsageNativeEnabled get() = appUsageNativeEnable
    val appUsageBackInterstitial get() = appUsageBackInterstitialEnable
    val virusScanBack get() = antivirusBackInterstitialEnable
    val virusScanBeforeResult get() = virusScanBeforeResultInterstitialEnable
    /**
     * From here down the click switches get plain names that repeat earlier ones:
     * deviceInfoInterstitial matches interDeviceInfo, batteryInfoInterstitial matches
     * interBatteryInfo, and junkCleaner matches interJunkClick.
     */
    val deviceInfoInterstitial get() = deviceInfoClickInterstitialEnable
    val appUsageInterstitial get() = appUsageClickInterstitialEnable
    val batteryInfoInterstitial get() = batteryInfoClickInterstitialEnable
    val wifiInfoInterstitial get() = wifiInfoClickInterstitialEnable
    val appManagerInterstitial get() = appManagerClickInterstitialEnable
    val mileZaInterstitial get() = mileZaClickInterstitialEnable
    val appLockerInterstitial get() = appLockerClickInterstitialEnable
    val notificationBlockerInterstitial get() = notificationBlockerClickInterstitialEnable
    val virusScan get() = antivirusClickInterstitialEnable
    val junkCleaner get() = junkCleanClickInterstitialEnable
    val videoClean get() = videoCleanClickInterstitialEnable
    val photoClean get() = photoCleanClickInterstitialEnable
    val duplicateFiles get() = duplicateFilesClickInterstitialEnable
    /**
     * ONBOARDING reads the onboarding interstitial switch, not any of the onboarding screen or
     * native switches.
     */
    val ONBOARDING get() = onBoardingInterstitialEnable

    /** Draws any drawable into a bitmap of its intrinsic size (at least 1 x 1). */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable with a bitmap hands back that same Bitmap object, so a caller that
        // recycles or draws on the result affects the drawable too.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // An intrinsic size of -1, as from a drawable with no size of its own such as a
        // ColorDrawable, becomes 1. A 0 x 0 drawable also gives a 1 x 1 bitmap, since createBitmap
        // rejects sizes of zero.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Without bounds the drawable would draw into an empty rectangle; this also leaves the
        // caller's drawable with these bounds afterwards.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
