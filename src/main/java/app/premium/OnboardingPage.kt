package app.premium

/** One onboarding page: its number, Lottie animation (raw resource), title and description. */
data class OnboardingPage(val id: Int, val animation: Int, val title: String, val description: String)

/** The name OnboardingAdapter gives its page model. */
typealias PhotoVideoAdapter = OnboardingPage
