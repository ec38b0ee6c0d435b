/*
 * Handles the agreement sheet's three tappable views by kind: 0 accepts, and any other kind opens
 * the privacy policy screen with one of two addresses in its "Url" extra.
 */
package app.ui.agreement

import android.content.Intent
import android.view.View

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PrivacyPolicyActivity

class ClickListener(val owner: AgreeBottomSheet, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
    when(kind){
        0 -> {
            // While the checkbox is unticked the tap is ignored; otherwise the flag is written
            // through apply(), which is asynchronous, before the sheet closes.
            if (owner.agreed){
                owner.sharePreference.sharePreference.edit().apply {
                    putBoolean("isAgreement", true)
                    apply()
                }
                owner.dismiss()

            }
        }
        1 -> {
            owner.startActivity(Intent(owner.requireContext(), PrivacyPolicyActivity::class.java).putExtra("Url", "https://policy.example/home"))
        }
        else -> {
            owner.startActivity(Intent(owner.requireContext(), PrivacyPolicyActivity::class.java).putExtra("Url", "https://www.trustlook.com/privacy-policy"))

        }
    }
    }
}
