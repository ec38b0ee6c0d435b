/*
 * Handles taps on the agreement screen, and the constructor's mode chooses the action. Mode 0
 * records acceptance and moves on to the next screen of the app's flow. Mode 1 opens the
 * privacy-policy screen with one address as its "Url" extra, and any other value opens the same
 * screen with a different address. The listener keeps no state of its own and reads everything
 * from the activity at click time, so each button gets its own instance with its own mode.
 */
package app.premium

import android.content.Intent
import android.view.View
import androidx.core.content.edit
import app.config.AdConfig
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.AgreeActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.OnboardingActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PrivacyPolicyActivity

class AgreeClickListener(
    private val activity: AgreeActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: accept the agreement, 1: app privacy policy, else: Trustlook privacy policy
        when (mode) {
            0 ->
                        with(activity) {

                            // Acceptance is stored and the screen left only when the activity's
                            // agreed flag is set; otherwise the tap does nothing.
                            if (agreed) {
                                preferences().sharePreference.edit {
                                    putBoolean(
                                        "isAgreement",
                                        true
                                    )
                                }
                                // The next screen is the first whose config flag is set, checked
                                // in the order language, onboarding, premium, and premium also
                                // requires that the user is not premium yet. For example, with
                                // showLanguage false and showOnboarding true, onboarding opens.
                                // When the intro should not show, the main screen opens directly.
                                val cls =
                                    if (introChecker().shouldShowIntro()) when {
                                        AdConfig.showLanguage -> LanguageActivity::class.java
                                        AdConfig.showOnboarding -> OnboardingActivity::class.java
                                        AdConfig.showPremium && !preferences().isPremium() ->
                                            PremiumActivity::class.java
                                        else -> MainActivity::class.java
                                    } else MainActivity::class.java
                                startActivity(
                                    Intent(this, cls)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .putExtra("FromSplash", true)
                                )
                                // Finishing closes the agreement screen, so back from the next
                                // screen does not return to it.
                                finish()
                            }
                        }


            // The policy screens open without finishing this one, so back returns to the
            // agreement.
            1 ->
                        with(activity) {
                            startActivity(
                                Intent(currentActivity(), PrivacyPolicyActivity::class.java).putExtra(
                                    "Url",
                                    "https://privacy.example/home"
                                )
                            )
                        }


            else ->
                        with(activity) {
                            startActivity(
                                Intent(currentActivity(), PrivacyPolicyActivity::class.java).putExtra(
                                    "Url",
                                    "https://www.trustlook.com/privacy-policy"
                                )
                            )
                        }


        }
    }
}
