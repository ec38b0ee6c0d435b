/*
 * Handles three premium-screen buttons with one listener class, choosing the action by the kind
 * fixed when the listener was made.
 */
package app.premium

import android.content.Intent
import android.view.View
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PrivacyPolicyActivity

/** Premium screen buttons: 0 close, 1 continue (buy), 2 the policy link. */
class PremiumClickListener(@JvmField val activity: PremiumActivity, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 and 1 are checked; any other kind opens the policy screen.
        when (kind) {
            // Goes through the activity's back chain, the same path as system back.
            0 -> activity.handleBack()
            // Starts billing's purchase flow with this activity as its host.
            1 -> activity.billingManager.launchPurchaseFlow(activity)
            else -> activity.startActivity(
                Intent(activity.currentActivity(), PrivacyPolicyActivity::class.java)
                    .putExtra("Url", "https://privacy.example/home")
            )
        }
    }
}
