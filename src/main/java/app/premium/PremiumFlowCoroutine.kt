/*
 * Suspends for as long as a view-model flow keeps emitting, handing each value to a handler on the
 * premium screen. PremiumPriceCoroutine launches one instance of each kind in the same scope.
 */
package app.premium

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity

import kotlinx.coroutines.flow.collectLatest

import screens.PurchaseStateCollector

class PremiumFlowCoroutine(val activity : PremiumActivity, val kind : Int) {

    // Collects the price (kind 0) or purchase flow while the activity is at least started.
    suspend fun run() {
        val mPremiumView: PremiumActivity = activity
        when(kind) {

            0 -> {
                // flowWithLifecycle stops collecting when the activity drops below STARTED and
                // resubscribes when it returns. collectLatest cancels an unfinished handler when a
                // newer value arrives.
                val c = mPremiumView.viewModel.priceFlow.flowWithLifecycle(mPremiumView.lifecycle, Lifecycle.State.STARTED)
                // Each price is handed to PremiumPriceCoroutine kind 0, which writes it into the
                // price text view.
                c.collectLatest { value -> PremiumPriceCoroutine(mPremiumView, 0).run(value) }
            }

            else -> {
                val c = mPremiumView.viewModel.purchaseFlow.flowWithLifecycle(mPremiumView.lifecycle, Lifecycle.State.STARTED)
                @Suppress("UNCHECKED_CAST")
                val purchaseStateCollector = PurchaseStateCollector(mPremiumView, null, 3) as suspend (Any?) -> Unit
                c.collectLatest(purchaseStateCollector)
            }
        }
    }
}
