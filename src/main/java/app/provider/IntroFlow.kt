package app.provider

import ads.AdConfig

/**
 * The intro screens shown after the splash (language, onboarding, premium), switched by the remote
 * flags for first and later launches. The flow is on when any of them is on.
 */
object IntroFlow {
    fun isOnboardingEnabled(): Boolean =
        AdConfig.languageOnFirstLaunch || AdConfig.languageOnNextLaunch ||
            AdConfig.onboardingOnFirstLaunch || AdConfig.onboardingOnNextLaunch ||
            AdConfig.premiumOnFirstLaunch || AdConfig.premiumOnNextLaunch

    fun isEnabled(): Boolean = isOnboardingEnabled()
}
