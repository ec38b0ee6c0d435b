package config

import ads.AdConfig

/** The virus-scan screen's ad flags, read from the shared ads.AdConfig. */
object RemoteConfig {
    val backInterstitialEnabled get() = AdConfig.antivirusBackInterstitialEnable
    val nativeAdLayout get() = AdConfig.virusScanNativeLayoutId
    val nativeAdEnabled get() = AdConfig.virusScanNativeEnable
    val resultInterstitialEnabled get() = AdConfig.virusScanBeforeResultInterstitialEnable
}
