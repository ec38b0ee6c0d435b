package app.premium

import app.billing.BillingManager
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity
import kotlinx.coroutines.flow.Flow
import purchase.PriceDetails

/** The premium screen's view of billing: the offer price and the purchase-completed events. */
class PremiumViewModel(billingManager: BillingManager) {
    val priceFlow: Flow<PriceDetails> = billingManager.purchaseStateFlow
    val purchaseFlow: Flow<Boolean> = billingManager.eventCollector
}

/** The premium screen's view model, over the activity's injected billing manager. */
val PremiumActivity.viewModel: PremiumViewModel
    get() = PremiumViewModel(billingManager)
