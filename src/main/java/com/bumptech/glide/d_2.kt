/*
 * Copies remote-config values into the global AdConfig fields and collects static helpers: range
 * checks and clamps, media-type parsing, descriptor unwrapping, view-model factory assembly,
 * preference reads, future creation, lenient string formatting, range builders and parcel writing.
 * Instances load fonts. Subclasses supply h and g. j and k write font bytes to a temporary file
 * from e_2, build a Typeface from it and then delete the file. m picks the FontInfo closest to a
 * style. The constructor value a selects how toString behaves.
 */
package com.bumptech.glide

import ads.AdConfig
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import collections.KeySet
import com.google.common.util.concurrent.x0_2
import descriptors.ContextualDescriptor
import descriptors.SerialDescriptor
import app.serialization.ComponentImpl
import entrypoints.VaultMover
import errors.ResultKt
import fontresources.FontFamilyFilesEntry
import fonts.FontInfo
import futures.Completer
import futures.ResolvableFuture
import futures.Resolver
import futures.SafeFuture
import holders.ObjectPair
import http.MediaType
import nullability.NullableDescriptor
import prefs.NullableResult
import prefs.PreferenceKey
import ranges.IntProgression
import ranges.IntRange
import kotlin.reflect.KClass
import remoteconfig.RemoteConfig
import app.text.StringSearchUtil
import viewmodel.ViewModelEntryPoint
import viewmodel.ViewModelFactory
import java.io.Closeable
import java.io.InputStream
import java.io.Serializable
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Matcher
import kotlin.math.abs

/**
 * a is fixed at construction: the no-argument constructor sets it to 8, and only the value 1 makes
 * toString read through x0_2.
 */
abstract class d_2(@JvmField val a: Int) {

	companion object {
		const val b = 0
		const val c = 0
		const val d = 0

		/**
		 * Overwrites the AdConfig static fields from config each time it is called, so the values
		 * that ad code sees are whatever was read by the most recent call. Every key is read in
		 * source order. Numeric keys go through toInt() before being stored in Int fields. A few
		 * reads keep no result and change nothing in AdConfig.
		 */
		@JvmStatic
		fun a(config: RemoteConfig) {
			AdConfig.allInterstitialsOff = config.getBoolean("allInterstitialsOff")
			AdConfig.allNativesOff = config.getBoolean("allNativesOff")
			config.getBoolean("allBannersOff")
			config.getNumber("SPLASH_TIME")
			AdConfig.interstitialCounterStartSplash = config.getBoolean("interstitialCounterStartSplash")

			AdConfig.nativeShimmerBtnColorChange = config.getBoolean("nativeShimmerBtnColorChange")
			AdConfig.nativeButtonThemeColorChange = config.getBoolean("nativeButtonThemeColorChange")
			AdConfig.nativeAdsAttributionColorChange = config.getBoolean("nativeAdsAttributionColorChange")
			AdConfig.nativeAdsBgColorChange = config.getBoolean("nativeAdsBgColorChange")
			AdConfig.nativeButtonRectangle = config.getBoolean("nativeButtonRectangle")
			AdConfig.colorNativeCTR1 = config.getString("colorNativeCTR1")
			AdConfig.colorNativeCTR2 = config.getString("colorNativeCTR2")
			AdConfig.colorNativeBg = config.getString("colorNativeBg")
			AdConfig.colorNativeBgBorderStokes = config.getString("colorNativeBgBorderStokes")
			AdConfig.colorAdsAttribNative = config.getString("colorAdsAttribNative")

			AdConfig.doubleCountFormula = config.getBoolean("doubleCountFormula")
			// getNumber results are narrowed with toInt(), so the stored count is an Int even when
			// the config holds a wider number.
			AdConfig.startingAdCount = config.getNumber("startingAdCount").toInt()

			AdConfig.allAppInterstitialAdCountChange = config.getNumber("allAppInterstitialAdCountChange").toInt()
			AdConfig.navItemInterstitialAdCountChange = config.getNumber("navItemInterstitialAdCountChange").toInt()

			// -----------------------------------------------------------
			// ------------ Open Ad, Banner and Native Configs -----------
			// -----------------------------------------------------------
			// SPLASH OPEN AD
			AdConfig.openAdEnable = config.getBoolean("OPEN_AD_ENABLE")
			AdConfig.splashOpenAdEnable = config.getBoolean("SPLASH_OPEN_AD_ENABLE")

			// MAIN BANNER
			AdConfig.mainBannerEnable = config.getBoolean("MAIN_BANNER_ENABLE")
			config.getBoolean("MAIN_COLLAPSABLE_BANNER_ENABLE")

			// LANGUAGE SCREEN AD
			AdConfig.localizeNativeLayoutId = config.getNumber("LOCALIZE_NATIVE_LAYOUT_ID").toInt()
			AdConfig.localeLanguageNativeEnable = config.getBoolean("LOCALE_LANGUAGE_NATIVE_ENABLE")
			AdConfig.localeLanguageNativePreloadEnable = config.getBoolean("LOCALE_LANGUAGE_NATIVE_PRELOAD_ENABLE")

			// ON_BOARDING SCREEN AD
			AdConfig.onBoardingNativeLayoutId = config.getNumber("ON_BOARDING_NATIVE_LAYOUT_ID").toInt()
			AdConfig.onBoardingNativeEnable = config.getBoolean("ON_BOARDING_NATIVE_ENABLE")
			AdConfig.onBoardingNativePreloadEnable = config.getBoolean("ON_BOARDING_NATIVE_PRELOAD_ENABLE")

			// HOME SCREEN AD
			AdConfig.homeNativeLayoutId = config.getNumber("HOME_NATIVE_LAYOUT_ID").toInt()
			AdConfig.homeNativeEnable = config.getBoolean("HOME_NATIVE_ENABLE")
			config.getBoolean("HOME_NATIVE_PRELOAD_ENABLE")

			// TOOLS SCREEN AD
			AdConfig.toolsNativeLayoutId = config.getNumber("TOOLS_NATIVE_LAYOUT_ID").toInt()
			AdConfig.toolsNativeEnable = config.getBoolean("TOOLS_NATIVE_ENABLE")

			// SETTING SCREEN AD
			AdConfig.settingsNativeLayoutId = config.getNumber("SETTINGS_NATIVE_LAYOUT_ID").toInt()
			AdConfig.settingsNativeEnable = config.getBoolean("SETTINGS_NATIVE_ENABLE")

			// VIRUS SCREEN AD
			AdConfig.virusScanNativeLayoutId = config.getNumber("VIRUS_SCAN_NATIVE_LAYOUT_ID").toInt()
			AdConfig.virusScanNativeEnable = config.getBoolean("VIRUS_SCAN_NATIVE_ENABLE")

			AdConfig.virusScanOptionsNativeLayoutId = config.getNumber("VIRUS_SCAN_OPTIONS_NATIVE_LAYOUT_ID").toInt()
			AdConfig.virusScanOptionsNativeEnable = config.getBoolean("VIRUS_SCAN_OPTIONS_NATIVE_ENABLE")

			// APP LOCKER SCREEN AD
			AdConfig.appLockerNativeLayoutId = config.getNumber("APP_LOCKER_NATIVE_LAYOUT_ID").toInt()
			AdConfig.appLockerNativeEnable = config.getBoolean("APP_LOCKER_NATIVE_ENABLE")

			// APP MANAGER SCREEN AD
			AdConfig.appManagerNativeLayoutId = config.getNumber("APP_MANAGER_NATIVE_LAYOUT_ID").toInt()
			AdConfig.appManagerNativeEnable = config.getBoolean("APP_MANAGER_NATIVE_ENABLE")

			// APP USAGE SCREEN AD
			AdConfig.appUsageNativeLayoutId = config.getNumber("APP_USAGE_NATIVE_LAYOUT_ID").toInt()
			AdConfig.appUsageNativeEnable = config.getBoolean("APP_USAGE_NATIVE_ENABLE")

			// BATTERY INFO SCREEN AD
			AdConfig.batteryInfoNativeLayoutId = config.getNumber("BATTERY_INFO_NATIVE_LAYOUT_ID").toInt()
			AdConfig.batteryInfoNativeEnable = config.getBoolean("BATTERY_INFO_NATIVE_ENABLE")

			// DEVICE INFO SCREEN AD
			AdConfig.deviceInfoNativeLayoutId = config.getNumber("DEVICE_INFO_NATIVE_LAYOUT_ID").toInt()
			AdConfig.deviceInfoNativeEnable = config.getBoolean("DEVICE_INFO_NATIVE_ENABLE")

			// DUPLICATE FILES SCREEN AD
			AdConfig.duplicateFilesNativeLayoutId = config.getNumber("DUPLICATE_FILES_NATIVE_LAYOUT_ID").toInt()
			AdConfig.duplicateFilesNativeEnable = config.getBoolean("DUPLICATE_FILES_NATIVE_ENABLE")

			// SHOW DUPLICATE FILES SCREEN AD
			AdConfig.showDuplicateFilesNativeLayoutId = config.getNumber("SHOW_DUPLICATE_FILES_NATIVE_LAYOUT_ID").toInt()
			AdConfig.showDuplicateFilesNativeEnable = config.getBoolean("SHOW_DUPLICATE_FILES_NATIVE_ENABLE")

			// JUNK CLEANER SCREEN AD
			AdConfig.junkCleanerNativeLayoutId = config.getNumber("JUNK_CLEANER_NATIVE_LAYOUT_ID").toInt()
			AdConfig.junkCleanerNativeEnable = config.getBoolean("JUNK_CLEANER_NATIVE_ENABLE")
			AdConfig.junkCleanerCenterNativeEnable = config.getBoolean("JUNK_CLEANER_CENTER_NATIVE_ENABLE")
			AdConfig.junkCleanerPermissionNativeLayoutId = config.getNumber("JUNK_CLEANER_PERMISSION_NATIVE_LAYOUT_ID").toInt()
			AdConfig.junkCleanerPermissionNativeEnable = config.getBoolean("JUNK_CLEANER_PERMISSION_NATIVE_ENABLE")
			AdConfig.junkCleanerDoneNativeLayoutId = config.getNumber("JUNK_CLEANER_DONE_NATIVE_LAYOUT_ID").toInt()
			AdConfig.junkCleanerDoneNativeEnable = config.getBoolean("JUNK_CLEANER_DONE_NATIVE_ENABLE")

			// MEDIA VAULT SCREEN AD
			AdConfig.mileZaNativeLayoutId = config.getNumber("MEDIA_VAULT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.mileZaNativeEnable = config.getBoolean("MEDIA_VAULT_NATIVE_ENABLE")

			// PATTERN SETUP SCREEN AD
			AdConfig.patternNativeLayoutId = config.getNumber("PATTERN_NATIVE_LAYOUT_ID").toInt()
			AdConfig.patternNativeEnable = config.getBoolean("PATTERN_NATIVE_ENABLE")

			// NOTIFICATION BLOCKER SCREEN AD
			AdConfig.notificationBlockerNativeLayoutId = config.getNumber("NOTIFICATION_BLOCKER_NATIVE_LAYOUT_ID").toInt()
			AdConfig.notificationBlockerNativeEnable = config.getBoolean("NOTIFICATION_BLOCKER_NATIVE_ENABLE")

			// WIFI INFO SCREEN AD
			AdConfig.wifiInfoNativeLayoutId = config.getNumber("WIFI_INFO_NATIVE_LAYOUT_ID").toInt()
			AdConfig.wifiInfoNativeEnable = config.getBoolean("WIFI_INFO_NATIVE_ENABLE")

			// PHOTO CLEAN SCREEN AD
			AdConfig.photoCleanNativeLayoutId = config.getNumber("PHOTO_CLEAN_NATIVE_LAYOUT_ID").toInt()
			AdConfig.photoCleanNativeEnable = config.getBoolean("PHOTO_CLEAN_NATIVE_ENABLE")

			// VIDEO CLEAN SCREEN AD
			AdConfig.videoCleanNativeLayoutId = config.getNumber("VIDEO_CLEAN_NATIVE_LAYOUT_ID").toInt()
			AdConfig.videoCleanNativeEnable = config.getBoolean("VIDEO_CLEAN_NATIVE_ENABLE")

			// EXIT SCREEN AD
			AdConfig.exitNativeLayoutId = config.getNumber("EXIT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.exitNativeEnable = config.getBoolean("EXIT_NATIVE_ENABLE")
			AdConfig.exitNativeShowInBottom = config.getBoolean("EXIT_NATIVE_SHOW_IN_BOTTOM")

			// RESULT SCREENS AD
			// PHOTO CLEAN RESULT SCREEN AD
			AdConfig.photoCleanResultNativeLayoutId = config.getNumber("PHOTO_CLEAN_RESULT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.photoCleanResultNativeEnable = config.getBoolean("PHOTO_CLEAN_RESULT_NATIVE_ENABLE")

			// VIDEO CLEAN RESULT SCREEN AD
			AdConfig.videoCleanResultNativeLayoutId = config.getNumber("VIDEO_CLEAN_RESULT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.videoCleanResultNativeEnable = config.getBoolean("VIDEO_CLEAN_RESULT_NATIVE_ENABLE")

			// APP MANAGER CLEAN RESULT SCREEN AD
			AdConfig.appManagerCleanResultNativeLayoutId = config.getNumber("APP_MANAGER_CLEAN_RESULT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.appManagerCleanResultNativeEnable = config.getBoolean("APP_MANAGER_CLEAN_RESULT_NATIVE_ENABLE")

			// JUNK CLEAN RESULT SCREEN AD
			AdConfig.junkCleanResultNativeLayoutId = config.getNumber("JUNK_CLEAN_RESULT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.junkCleanResultNativeEnable = config.getBoolean("JUNK_CLEAN_RESULT_NATIVE_ENABLE")

			// DUPLICATE FILES RESULT SCREEN AD
			AdConfig.duplicateFilesResultNativeLayoutId = config.getNumber("DUPLICATE_FILES_RESULT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.duplicateFilesResultNativeEnable = config.getBoolean("DUPLICATE_FILES_RESULT_NATIVE_ENABLE")

			// VIRUS SCAN RESULT SCREEN AD
			AdConfig.virusScanResultNativeLayoutId = config.getNumber("VIRUS_SCAN_RESULT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.virusScanResultNativeEnable = config.getBoolean("VIRUS_SCAN_RESULT_NATIVE_ENABLE")

			// BATTERY INFO RESULT SCREEN AD
			AdConfig.batteryInfoResultNativeLayoutId = config.getNumber("BATTERY_INFO_RESULT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.batteryInfoResultNativeEnable = config.getBoolean("BATTERY_INFO_RESULT_NATIVE_ENABLE")

			// DEVICE INFO RESULT SCREEN AD
			AdConfig.deviceInfoResultNativeLayoutId = config.getNumber("DEVICE_INFO_RESULT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.deviceInfoResultNativeEnable = config.getBoolean("DEVICE_INFO_RESULT_NATIVE_ENABLE")

			// NOTIFICATION BLOCKER RESULT SCREEN AD
			AdConfig.notificationBlockerResultNativeLayoutId = config.getNumber("NOTIFICATION_BLOCKER_RESULT_NATIVE_LAYOUT_ID").toInt()
			AdConfig.notificationBlockerResultNativeEnable = config.getBoolean("NOTIFICATION_BLOCKER_RESULT_NATIVE_ENABLE")


			// -----------------------------------------------------------
			// ------------- Interstitial Enable Configs -----------------
			// -----------------------------------------------------------
			AdConfig.interLoadingOpenAdEnable = config.getBoolean("INTER_LOADING_OPEN_AP_ENABLE")
			AdConfig.splashInterstitialEnable = config.getBoolean("SPLASH_INTERSTITIAL_ENABLE")
			AdConfig.onBoardingInterstitialEnable = config.getBoolean("ON_BOARDING_INTERSTITIAL_ENABLE")

			// FEATURE SCREEN
			config.getBoolean("FEATURE_CLICK_INTERSTITIAL_ENABLE")
			config.getBoolean("FEATURE_BACK_INTERSTITIAL_ENABLE")

			// ANTIVIRUS SCREEN
			AdConfig.antivirusBackInterstitialEnable = config.getBoolean("ANTIVIRUS_BACK_INTERSTITIAL_ENABLE")
			AdConfig.antivirusClickInterstitialEnable = config.getBoolean("ANTIVIRUS_CLICK_INTERSTITIAL_ENABLE")

			// APP LOCK SCREEN
			AdConfig.appLockerBackInterstitialEnable = config.getBoolean("APP_LOCKER_BACK_INTERSTITIAL_ENABLE")
			AdConfig.appLockerClickInterstitialEnable = config.getBoolean("APP_LOCKER_CLICK_INTERSTITIAL_ENABLE")

			// APP MANAGER
			AdConfig.appManagerBackInterstitialEnable = config.getBoolean("APP_MANAGER_BACK_INTERSTITIAL_ENABLE")
			AdConfig.appManagerClickInterstitialEnable = config.getBoolean("APP_MANAGER_CLICK_INTERSTITIAL_ENABLE")

			// APP USAGE
			AdConfig.appUsageBackInterstitialEnable = config.getBoolean("APP_USAGE_BACK_INTERSTITIAL_ENABLE")
			AdConfig.appUsageClickInterstitialEnable = config.getBoolean("APP_USAGE_CLICK_INTERSTITIAL_ENABLE")

			// BATTERY INFO
			AdConfig.batteryInfoBackInterstitialEnable = config.getBoolean("BATTERY_INFO_BACK_INTERSTITIAL_ENABLE")
			AdConfig.batteryInfoClickInterstitialEnable = config.getBoolean("BATTERY_INFO_CLICK_INTERSTITIAL_ENABLE")

			// DEVICE INFO
			AdConfig.deviceInfoBackInterstitialEnable = config.getBoolean("DEVICE_INFO_BACK_INTERSTITIAL_ENABLE")
			AdConfig.deviceInfoClickInterstitialEnable = config.getBoolean("DEVICE_INFO_CLICK_INTERSTITIAL_ENABLE")

			// DUPLICATE CLEANER
			AdConfig.duplicateFilesBackInterstitialEnable = config.getBoolean("DUPLICATE_FILES_BACK_INTERSTITIAL_ENABLE")
			AdConfig.duplicateFilesClickInterstitialEnable = config.getBoolean("DUPLICATE_FILES_CLICK_INTERSTITIAL_ENABLE")

			// JUNK CLEANER
			AdConfig.junkCleanBackInterstitialEnable = config.getBoolean("JUNK_CLEAN_BACK_INTERSTITIAL_ENABLE")
			AdConfig.junkCleanScanInterstitialEnable = config.getBoolean("JUNK_CLEAN_SCAN_INTERSTITIAL_ENABLE")
			AdConfig.junkCleanClickInterstitialEnable = config.getBoolean("JUNK_CLEAN_CLICK_INTERSTITIAL_ENABLE")
			AdConfig.resultBackInterstitialEnable = config.getBoolean("RESULT_BACK_INTERSTITIAL_ENABLE")

			// PHOTO CLEANER
			AdConfig.photoCleanBackInterstitialEnable = config.getBoolean("PHOTO_CLEAN_BACK_INTERSTITIAL_ENABLE")
			AdConfig.photoCleanClickInterstitialEnable = config.getBoolean("PHOTO_CLEAN_CLICK_INTERSTITIAL_ENABLE")

			// VIDEO CLEANER
			AdConfig.videoCleanBackInterstitialEnable = config.getBoolean("VIDEO_CLEAN_BACK_INTERSTITIAL_ENABLE")
			AdConfig.videoCleanClickInterstitialEnable = config.getBoolean("VIDEO_CLEAN_CLICK_INTERSTITIAL_ENABLE")

			// MEDIA VAULT
			AdConfig.mileZaBackInterstitialEnable = config.getBoolean("MEDIA_VAULT_BACK_INTERSTITIAL_ENABLE")
			AdConfig.mileZaClickInterstitialEnable = config.getBoolean("MEDIA_VAULT_CLICK_INTERSTITIAL_ENABLE")

			// NOTIFICATION BLOCKER
			AdConfig.notificationBlockerBackInterstitialEnable = config.getBoolean("NOTIFICATION_BLOCKER_BACK_INTERSTITIAL_ENABLE")
			AdConfig.notificationBlockerClickInterstitialEnable = config.getBoolean("NOTIFICATION_BLOCKER_CLICK_INTERSTITIAL_ENABLE")

			// WIFI INFO
			AdConfig.wifiInfoBackInterstitialEnable = config.getBoolean("WIFI_INFO_BACK_INTERSTITIAL_ENABLE")
			AdConfig.wifiInfoClickInterstitialEnable = config.getBoolean("WIFI_INFO_CLICK_INTERSTITIAL_ENABLE")

			// RESULTS SCREENS

			// JUNK CLEANER RESULT
			AdConfig.junkResultInterstitialEnable = config.getBoolean("JUNK_RESULT_INTERSTITIAL_ENABLE")
			AdConfig.junkResultInterstitialPreloadEnable = config.getBoolean("JUNK_RESULT_INTERSTITIAL_PRELOAD_ENABLE")

			// DUPLICATE FILES RESULT
			AdConfig.duplicateFilesResultInterstitialEnable = config.getBoolean("DUPLICATE_FILES_RESULT_INTERSTITIAL_ENABLE")
			AdConfig.duplicateFilesResultInterstitialPreloadEnable = config.getBoolean("DUPLICATE_FILES_RESULT_INTERSTITIAL_PRELOAD_ENABLE")

			// NOTIFICATIONS BLOCKER RESULT
			AdConfig.notificationsBlockerResultInterstitialEnable = config.getBoolean("NOTIFICATIONS_BLOCKER_RESULT_INTERSTITIAL_ENABLE")
			AdConfig.notificationsBlockerResultInterstitialPreloadEnable = config.getBoolean("NOTIFICATIONS_BLOCKER_RESULT_INTERSTITIAL_PRELOAD_ENABLE")

			// PHOTO CLEAN RESULT
			AdConfig.photoCleanResultInterstitialEnable = config.getBoolean("PHOTO_CLEAN_RESULT_INTERSTITIAL_ENABLE")
			AdConfig.photoCleanResultInterstitialPreloadEnable = config.getBoolean("PHOTO_CLEAN_RESULT_INTERSTITIAL_PRELOAD_ENABLE")

			// VIDEO CLEAN RESULT
			AdConfig.videoCleanResultInterstitialEnable = config.getBoolean("VIDEO_CLEAN_RESULT_INTERSTITIAL_ENABLE")
			AdConfig.videoCleanResultInterstitialPreloadEnable = config.getBoolean("VIDEO_CLEAN_RESULT_INTERSTITIAL_PRELOAD_ENABLE")

			// VIRUS SCAN BEFORE RESULT
			AdConfig.virusScanBeforeResultInterstitialEnable = config.getBoolean("VIRUS_SCAN_BEFORE_RESULT_INTERSTITIAL_ENABLE")


			// LANGUAGE SCREEN INTERSTITIAL
			AdConfig.languageApplyInterstitialEnable = config.getBoolean("LANGUAGE_APPLY_INTERSTITIAL_ENABLE")
			AdConfig.languageBackInterstitialEnable = config.getBoolean("LANGUAGE_BACK_INTERSTITIAL_ENABLE")


			// DUPLICATE FILES INTERSTITIAL
			AdConfig.duplicateFilesPhotosInterstitialEnable = config.getBoolean("DUPLICATE_FILES_PHOTOS_INTERSTITIAL_ENABLE")
			AdConfig.duplicateFilesAudiosInterstitialEnable = config.getBoolean("DUPLICATE_FILES_AUDIOS_INTERSTITIAL_ENABLE")
			AdConfig.duplicateFilesVideosInterstitialEnable = config.getBoolean("DUPLICATE_FILES_VIDEOS_INTERSTITIAL_ENABLE")
			AdConfig.duplicateFilesDocumentsInterstitialEnable = config.getBoolean("DUPLICATE_FILES_DOCUMENTS_INTERSTITIAL_ENABLE")

			// SCANNING SCREEN INTERSTITIAL
			AdConfig.deviceInfoScanningInterstitialEnable = config.getBoolean("DEVICE_INFO_SCANNING_INTERSTITIAL_ENABLE")
			AdConfig.batteryInfoScanningInterstitialEnable = config.getBoolean("BATTERY_INFO_SCANNING_INTERSTITIAL_ENABLE")
			AdConfig.wifiInfoScanningInterstitialEnable = config.getBoolean("WIFI_INFO_SCANNING_INTERSTITIAL_ENABLE")
			AdConfig.appManagerScanningInterstitialEnable = config.getBoolean("APP_MANAGER_SCANNING_INTERSTITIAL_ENABLE")
			AdConfig.appUsageScanningInterstitialEnable = config.getBoolean("APP_USAGE_SCANNING_INTERSTITIAL_ENABLE")
			AdConfig.photoCleanScanningInterstitialEnable = config.getBoolean("PHOTO_CLEAN_SCANNING_INTERSTITIAL_ENABLE")
			AdConfig.videoCleanScanningInterstitialEnable = config.getBoolean("VIDEO_CLEAN_SCANNING_INTERSTITIAL_ENABLE")

			AdConfig.navItemInterstitialEnable = config.getBoolean("NAV_ITEM_INTERSTITIAL_ENABLE")

			// others
			AdConfig.firstTimeLanguageScreenEnable = config.getBoolean("FIRST_TIME_LANGUAGE_SCREEN_ENABLE")
			AdConfig.everyTimeLanguageScreenEnable = config.getBoolean("EVERY_TIME_LANGUAGE_SCREEN_ENABLE")
			AdConfig.firstTimeOnBoardingScreenEnable = config.getBoolean("FIRST_TIME_ON_BOARDING_SCREEN_ENABLE")
			AdConfig.everyTimeOnBoardingScreenEnable = config.getBoolean("EVERY_TIME_ON_BOARDING_SCREEN_ENABLE")
			AdConfig.firstTimePremiumScreenEnable = config.getBoolean("FIRST_TIME_PREMIUM_SCREEN_ENABLE")
			AdConfig.everyTimePremiumScreenEnable = config.getBoolean("EVERY_TIME_PREMIUM_SCREEN_ENABLE")


			// -----------------------------------------------------------
			// ------------------- Others Configs -----------------------
			// -----------------------------------------------------------
			AdConfig.reminderNotificationEnable = config.getBoolean("REMINDER_NOTIFICATION_ENABLE")
			AdConfig.reminderNotificationIntervalInMin = config.getNumber("REMINDER_NOTIFICATION_INTERVAL_IN_MIN").toInt()
			AdConfig.chooseScanEnable = config.getBoolean("CHOOSE_SCAN_ENABLE")
		}

		/**
		 * Accepts only radixes 2 through 36 inclusive and returns nothing. For example, 16 passes
		 * and 37 throws IllegalArgumentException naming the allowed range.
		 */
		@JvmStatic
		@Suppress("NOTHING_TO_INLINE")
		inline fun b(radix: Int) {
			if (!(radix in 2..36)) {
				throw IllegalArgumentException("radix $radix was not in valid range " + IntRange(2, 36, 1))
			}
		}

		/**
		 * Closes a resource after a block has finished. With a null closeable nothing happens.
		 * With no earlier failure (cause null), an exception from close() propagates to the
		 * caller. With an earlier failure, a close() exception is added to cause as suppressed
		 * instead of being thrown, so the original error is the one that surfaces.
		 */
		@JvmStatic
		@Suppress("NOTHING_TO_INLINE")
		inline fun c(closeable: Closeable?, cause: Throwable?) = when {
			closeable == null -> Unit
			cause == null -> closeable.close()
			else ->
				try {
					closeable.close()
				} catch (closeException: Throwable) {
					ResultKt.addSuppressed(cause, closeException)
				}
		}

		/**
		 * Clamps to the unit interval. For example, 1.3f becomes 1.0f, -0.2f becomes 0.0f and 0.5f
		 * is unchanged.
		 */
		@JvmStatic
		@Suppress("NOTHING_TO_INLINE")
		inline fun d(value: Float): Float = value.coerceIn(0.0f, 1.0f)

		/**
		 * Clamps value into 0..maximum. For example, e(15, 10) gives 10, e(-3, 10) gives 0 and
		 * e(7, 10) gives 7. A negative maximum describes an empty range and throws before value is
		 * looked at.
		 */
		@JvmStatic
		fun e(value: Int, maximum: Int) = when {
			maximum < 0 ->
				throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum 0.")
			value < 0 -> 0
			value > maximum -> maximum
			else -> value
		}

		/**
		 * Limits value to the symmetric bound ±4611686018427387903. For example, Long.MAX_VALUE
		 * comes back as 4611686018427387903 and Long.MIN_VALUE as -4611686018427387903. Anything
		 * inside the bound is returned unchanged.
		 */
		@JvmStatic
		fun f(value: Long): Long {
			return when {
				value < -4611686018427387903L -> -4611686018427387903L
				value > 4611686018427387903L -> 4611686018427387903L
				else -> value
			}
		}

		/**
		 * Compares two characters, optionally ignoring case. Equal characters match at once.
		 * Without ignoreCase anything else is false. With ignoreCase both are upper-cased and
		 * compared, then lower-cased and compared again, which catches characters whose uppercase
		 * forms differ but whose lowercase forms agree. For example, 'a' and 'A' give true only
		 * when ignoreCase is set.
		 */
		@JvmStatic
		fun l(c1: Char, c2: Char, ignoreCase: Boolean): Boolean = when {
			(c1 == c2) -> true
			!ignoreCase -> false
			else -> {
				val toUpperCase = Character.toUpperCase(c1)
				val toUpperCase2 = Character.toUpperCase(c2)
				(toUpperCase == toUpperCase2) || (Character.toLowerCase(toUpperCase) == Character.toLowerCase(
					toUpperCase2
				))
			}
		}

		/**
		 * Parses a media-type string into a MediaType. The string is kept as given, and parameters
		 * go in a flat array with each name followed by its value. lookingAt() requires the
		 * type/subtype pattern to match at the start but not to cover the whole string. The
		 * remainder must be consumed entirely by repeated parameter matches, otherwise
		 * IllegalArgumentException reports the unparsed tail.
		 */
		@JvmStatic
		@Suppress("NOTHING_TO_INLINE")
		inline fun String.n(): MediaType {
			val typeSubtype: Matcher = MediaType.TYPE_SUBTYPE_PATTERN.matcher(this)
			if (!typeSubtype.lookingAt()) {
				throw IllegalArgumentException("No subtype found for: \"$this\"")
			}
			val type = typeSubtype.group(1)
			val locale = Locale.US
			type.lowercase(locale)
			val subtype = typeSubtype.group(2)
			subtype.lowercase(locale)

			val parameterNamesAndValues = ArrayList<String>()
			val parameter = MediaType.PARAMETER_PATTERN.matcher(this)
			// Parameter scanning starts where the type/subtype match ended and moves forward one
			// parameter match at a time until the end of the string.
			var s = typeSubtype.end()
			while (s < length) {
				// Restricting the region to s..length makes lookingAt() anchor at the current
				// position, so gaps between parameters are not skipped silently.
				parameter.region(s, length)
				if (parameter.lookingAt()) {
					val name = parameter.group(1)
					// A match without a name group still advances s past the matched text and adds
					// nothing to the list.
					if (name == null) {
						s = parameter.end()
						continue
					}
					var value = parameter.group(2)
					// Group 2 is the primary value capture and group 3 is the unquoted token
					// capture. A value is stripped only when it both starts and ends with a single
					// quote and is longer than 2 characters. For example, 'utf-8' becomes utf-8,
					// while a bare '' is kept as is.
					if (value == null) {
						// unquoted token value
						value = parameter.group(3)
					} else if (StringSearchUtil.startsWith(value, "'", false) &&
						StringSearchUtil.endsWith(value, "'", false) && value.length > 2
					) {
						// strip single quotes around the value
						value = value.substring(1, value.length - 1)
					}
					// The pair is stored flat, so names sit at even indexes and their values at
					// the following odd indexes.
					parameterNamesAndValues.add(name)
					parameterNamesAndValues.add(value)
					s = parameter.end()
					continue
				}
				throw IllegalArgumentException(
					"Parameter is not formatted correctly: \"${substring(s)}\" for: \"$this\""
				)
			}
			return MediaType(this, parameterNamesAndValues.toTypedArray())
		}

		/**
		 * Variant of n that returns null for a malformed string. It catches only
		 * IllegalArgumentException, so any other exception from parsing still propagates.
		 */
		@JvmStatic
		fun String.v(): MediaType? = try {
			n()
		} catch (e: IllegalArgumentException) {
			null
		}

		/**
		 * Finds the KClass behind a descriptor. A ContextualDescriptor yields its kClass. A
		 * NullableDescriptor is unwrapped recursively through original, so a nullable wrapper
		 * around a nullable wrapper around a contextual descriptor still reaches kClass. Any other
		 * descriptor gives null.
		 */
		@JvmStatic
		fun SerialDescriptor.o(): KClass<*>? {
			return when (this) {
				is ContextualDescriptor -> kClass
				is NullableDescriptor -> original.o()
				else -> null
			}
		}

		/**
		 * Builds a ViewModelFactory for a fragment. It looks up the ViewModelEntryPoint for the
		 * fragment, casts it to ComponentImpl and asks its factorySource for a pair. The first
		 * element becomes the KeySet and the second the ObjectPair. If either element has a
		 * different runtime type, the casts throw ClassCastException. requireNonNull throws if
		 * delegateFactory arrives as null, for example from a Java caller.
		 */
		@JvmStatic
		fun p(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelFactory {
			val vmSupplierEntryPoint =
				VaultMover.getEntryPoint(fragment, ViewModelEntryPoint::class.java) as ViewModelEntryPoint
			val viewModelSupplierMap = (vmSupplierEntryPoint as ComponentImpl).factorySource.provide()
			return ViewModelFactory(
				viewModelSupplierMap.first as KeySet,
				Objects.requireNonNull(delegateFactory),
				viewModelSupplierMap.second as ObjectPair
			)
		}

		/**
		 * Reads a preference value for key from values. A missing key and a stored null both fall
		 * back to defaultValue, so a caller cannot tell them apart.
		 */
		@JvmStatic
		@Suppress("NOTHING_TO_INLINE")
		inline fun NullableResult.r(key: PreferenceKey, defaultValue: Serializable?): Any? {
			var value = this.values.get(key)
			if (value is ByteArray) {
				// hand out a copy so the stored bytes cannot be changed
				value = Arrays.copyOf(value, value.size)
			}
			return value ?: defaultValue
		}

		/**
		 * Creates a future that a Resolver completes through a Completer. The completer is fully
		 * wired before attachCompleter runs: it has its cancellation future, its link to the
		 * returned future and a default tag equal to the resolver's class. This lets the resolver
		 * complete it synchronously inside attachCompleter. A non-null value returned by the
		 * resolver replaces the tag. An exception thrown by the resolver does not escape. It is
		 * set on the future's delegate, so the caller gets a failed future instead of a throw.
		 */
		@JvmStatic
		fun <T> q(resolver: Resolver<T>): SafeFuture<T> {
			val completer = Completer<T>()
			completer.cancellationFuture = ResolvableFuture()
			val future = SafeFuture(completer)
			completer.future = future
			completer.tag = resolver.javaClass
			try {
				val tag = resolver.attachCompleter(completer)
				if (tag != null) {
					completer.tag = tag
				}
			} catch (e: Exception) {
				future.delegate.setException(e)
			}
			return future
		}

		/**
		 * Maps a single-bit flag to its bit index. For example, 1 gives 0, 8 gives 3 and 512 gives
		 * 9. Zero, values with more than one bit set (such as 3), and bits above 9 (such as 1024)
		 * all throw IllegalArgumentException with the offending value.
		 */
		@JvmStatic
		fun s(t: Int): Int {
			return when (t) {
				(1 shl 0) -> 0
				(1 shl 1) -> 1
				(1 shl 2) -> 2
				(1 shl 3) -> 3
				(1 shl 4) -> 4
				(1 shl 5) -> 5
				(1 shl 6) -> 6
				(1 shl 7) -> 7
				(1 shl 8) -> 8
				(1 shl 9) -> 9
				else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$t")
			}
		}

		/**
		 * Treats a character as blank if either test holds. Character.isSpaceChar adds Unicode
		 * space separators such as the non-breaking space U+00A0, which Character.isWhitespace
		 * excludes.
		 */
		@JvmStatic
		fun t(c: Char): Boolean =
			Character.isWhitespace(c) || Character.isSpaceChar(c)

		/**
		 * Formats leniently by replacing each %s in order with the next argument. A null template
		 * becomes the text "null", and null arguments become "null". An argument whose toString()
		 * throws is logged and rendered as <className@hexIdentityHash threw ExceptionClass>
		 * instead of failing the call. For example, u("%s + %s", 1, 2, 3) gives "1 + 2 [3]", and
		 * u("a %s b") with no arguments returns "a %s b" unchanged.
		 */
		@JvmStatic
		fun u(template: String?, vararg args: Any?): String {
			val template = template.toString()
			// the arguments are replaced in place by their string forms
			@Suppress("UNCHECKED_CAST")
			val argArray = args as Array<Any?>
			// Conversion writes into argArray, which is the vararg array itself, so an array
			// passed directly by a Java caller comes back holding strings.
			val argCount = argArray.size

			for (i in 0 until argCount) {
				val arg = argArray[i]
				argArray[i] = if (arg == null) {
					"null"
				} else {
					try {
						arg.toString()
					} catch (e: Exception) {
						val objectToString =
							arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
						Logger.getLogger("com.google.common.base.Strings")
							.log(
								Level.WARNING,
								"Exception during lenientFormat for $objectToString",
								e
							)
						"<$objectToString threw ${e.javaClass.name}>"
					}
				}
			}
			// The capacity is only an estimate of 16 characters per argument. StringBuilder grows
			// if the real output is longer.
			val builder = StringBuilder(template.length + 16 * argCount)
			var templateStart = 0
			var i = 0
			while (i < argCount) {
				// The search starts after the previous placeholder, so literal text between
				// placeholders is copied once. If the placeholders run out, the loop stops with i
				// less than argCount.
				val placeholderStart = template.indexOf("%s", templateStart)
				if (placeholderStart == -1) {
					break
				}
				builder.append(template, templateStart, placeholderStart)
				builder.append(argArray[i++])
				// Skips the two characters of "%s" so the next search and copy start after it.
				templateStart = placeholderStart + 2
			}
			// Whatever follows the last used placeholder is copied verbatim, including any %s left
			// over when there are fewer arguments than placeholders.
			builder.append(template, templateStart, template.length)

			// if we run out of placeholders, append the extra args in square braces
			if (i < argCount) {
				builder.append(" [")
				builder.append(argArray[i++])
				while (i < argCount) {
					builder.append(", ")
					builder.append(argArray[i++])
				}
				builder.append(']')
			}
			return builder.toString()
		}

		/**
		 * Returns a progression over the same first and last bounds with the given step size. The
		 * direction of the receiver is kept. For example, a range with positive step given 3 gets
		 * step 3, while one with negative step gets -3. A step of zero or less throws before
		 * anything is built.
		 */
		@JvmStatic
		@Suppress("NOTHING_TO_INLINE")
		inline infix fun IntRange.w(step: Int): IntProgression {
			if (step <= 0) {
				throw IllegalArgumentException("Step must be positive, was: $step.")
			}
			return IntProgression(first, last, if (this.step > 0) step else -step)
		}

		@JvmStatic
		@Suppress("NOTHING_TO_INLINE")
		inline fun x(name: String): PreferenceKey = PreferenceKey(name)

		/**
		 * Builds the half-open range start until endExclusive as start..endExclusive-1. For
		 * example, y(0, 5) spans 0..4. When endExclusive is Int.MIN_VALUE, subtracting 1 would
		 * wrap to Int.MAX_VALUE, so EMPTY is returned instead.
		 */
		@JvmStatic
		fun y(start: Int, endExclusive: Int): IntRange =
			if (endExclusive <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(start, endExclusive - 1, 1)

		/**
		 * Writes a nullable Parcelable with a presence marker: 1 followed by the object's own
		 * data, or just 0 for null. Whatever reads this parcel must read that int first to know
		 * whether object data follows. writeToParcel gets 0 as its flags.
		 */
		@JvmStatic
		fun z(parcel: Parcel, parcelable: Parcelable?) {
			if (parcelable != null) {
				parcel.writeInt(1)
				parcelable.writeToParcel(parcel, 0)
			} else {
				parcel.writeInt(0)
			}
		}


	}

	/**
	 * Sets a to 8, so toString uses the default Object form for instances made this way.
	 */
	constructor() : this(8) {
		ConcurrentHashMap<Any, Any>()
	}


	/**
	 * The base class has no way to build a Typeface from a font list and always throws. Only a
	 * subclass that overrides it can serve such calls.
	 */
	open fun i(context: Context, fonts: List<*>, style: Int): Typeface? {
		throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
	}

	/**
	 * Subclasses turn an array of FontInfo into a Typeface for the requested style, or return null
	 * when they cannot.
	 */
	abstract fun h(context: Context, fonts: Array<FontInfo>, style: Int): Typeface?


	open fun j(context: Context, `is`: InputStream): Typeface? {
		// Copies the stream into a temporary file from e_2.o and builds the Typeface from that
		// file's path. It returns null when no temp file is available, when e_2.k reports the copy
		// failed, or when a RuntimeException is thrown while creating the font. The finally block
		// deletes the temp file on every path once the file exists, so no font files are left
		// behind.
		val tmpFile = e_2.o(context) ?: return null
		try {
			if (!e_2.k(tmpFile, `is`)) {
				return null
			}
			return Typeface.createFromFile(tmpFile.path)
		} catch (e: RuntimeException) {
			return null
		} finally {
			tmpFile.delete()
		}
	}

	/**
	 * Subclasses build a Typeface from a font-family entry read through resources, or return null.
	 */
	abstract fun g(context: Context, family: FontFamilyFilesEntry, resources: Resources, style: Int): Typeface?

	open fun k(context: Context, resources: Resources?, id: Int, path: String?, style: Int): Typeface? {
		// Follows the same temp-file path as j, but the font bytes come from the resource id
		// through e_2.j. The file is deleted in finally whether or not creation succeeds. path
		// does not take part in the result.
		val tmpFile = e_2.o(context) ?: return null
		try {
			if (!e_2.j(tmpFile, resources, id)) {
				return null
			}
			return Typeface.createFromFile(tmpFile.path)
		} catch (e: RuntimeException) {
			return null
		} finally {
			tmpFile.delete()
		}
	}

	/**
	 * Picks the font closest to a style. Bit 1 of style selects bold, which targets weight 700
	 * instead of 400. Bit 2 selects italic. The score is twice the weight distance, plus 1 when
	 * italic does not match, so weight outweighs slant. For example, style 3 (bold italic) with
	 * fonts (700, upright) and (400, italic) scores 1 and 600 and picks the first. On equal scores
	 * the earlier font is kept because the comparison is strict. An empty array gives null.
	 */
	open fun m(fonts: Array<FontInfo>, style: Int): FontInfo? {
		val targetWeight = if (style and 1 == 0) 400 else 700
		val isItalic = style and 2 != 0

		var best: FontInfo? = null
		var bestScore = Int.MAX_VALUE
		for (font in fonts) {
			val score = 2 * abs(font.weight - targetWeight) + if (font.italic == isItalic) 0 else 1
			if (best == null || bestScore > score) {
				best = font
				bestScore = score
			}
		}
		return best
	}

	/**
	 * When a is 1, the instance is cast to x0_2 and its e is printed. This throws
	 * ClassCastException if a subclass passes 1 without being an x0_2. Every other value of a uses
	 * the default Object string.
	 */
	override fun toString(): String {
		return when (a) {
			1 -> (this as x0_2).e.toString()
			else -> super.toString()
		}
	}


}
