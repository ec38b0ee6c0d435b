/*
 * Runs one of two actions on the premium screen, chosen by kind. Kind 0 sets the screen up: it
 * launches a coroutine that starts the price and purchase collectors, attaches click listeners to
 * the back, restore and terms views, and registers an observer on the premium status. Any other
 * kind closes the screen, either going on to the main activity or returning a purchase result to
 * the caller.
 */
package app.premium

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import callbacks.ActivityAction
import observers.FunctionObserver
import purchase.PurchaseEvents

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity

import kotlinx.coroutines.launch

class PremiumClickRunnable(val activity : PremiumActivity, val kind: Int) : Runnable {

    override fun run() {
        val mPremiumView = activity
        when(kind) {
            0 -> {
                // The coroutine's own scope is passed on, so both collectors become its children
                // and are cancelled along with lifecycleScope.
                mPremiumView.lifecycleScope.launch { PremiumPriceCoroutine(mPremiumView, 1).run(this) }
                val imViewBack = mPremiumView.binding.b as ImageView
                imViewBack.setOnClickListener(PremiumClickListener(mPremiumView, 0))
                val linearLayoutRestore = mPremiumView.binding.c as LinearLayout
                linearLayoutRestore.setOnClickListener(PremiumClickListener(mPremiumView, 1))
                val textViewTerms = mPremiumView.binding.d as TextView
                textViewTerms.setOnClickListener(PremiumClickListener(mPremiumView, 2))
                PurchaseEvents.premiumStatus.d(mPremiumView, FunctionObserver(ActivityAction(mPremiumView, 21), 3))
            }
            else -> {
                // When opened from splash, the screen goes on to MainActivity with CLEAR_TOP
                // instead of setting a result. Otherwise it returns RESULT_OK with purchase set to
                // true.
                if (mPremiumView.fromSplash) {
                    mPremiumView.startActivity(Intent(mPremiumView.hostActivity(), MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                } else {
                    val intent = Intent()
                    intent.putExtra("purchase", true)
                    mPremiumView.setResult(Activity.RESULT_OK, intent)
                }
                // Runs in both branches, so the premium screen always closes here.
                mPremiumView.finish()
            }
        }
    }
}
