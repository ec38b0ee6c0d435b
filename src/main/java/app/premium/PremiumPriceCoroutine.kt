/*
 * One run method serves two callers: the price collector passes a PriceDetails to show, and
 * PremiumClickRunnable passes its CoroutineScope to start collection.
 */
package app.premium

import android.widget.TextView

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import purchase.PriceDetails

class PremiumPriceCoroutine(val activity : PremiumActivity, val kind: Int) {

    // Kind 0 shows the received price; any other kind starts both premium flow collectors in the given scope.
    fun run(value: Any?) {
        val mPremiumView: PremiumActivity = activity

        when(kind) {
            0 -> {
                // value must be a PriceDetails here; any other type throws ClassCastException.
                val details: PriceDetails = value as PriceDetails
                val textViewPackagePrice = mPremiumView.binding.e as TextView
                textViewPackagePrice.text = details.price
            }
            else -> {
                val s = value as CoroutineScope
                // The two launches run at the same time in the same scope, so waiting on one flow
                // does not delay the other.
                s.launch { PremiumFlowCoroutine(mPremiumView, 0).run() }
                s.launch { PremiumFlowCoroutine(mPremiumView, 1).run() }
            }
        }

    }
}
