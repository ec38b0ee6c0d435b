package app.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

/** Hears Play's answer to a purchase acknowledgement; only an OK answer records the purchase. */
class ResultHeader(val manager: BillingManager) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        BillingCallbacks(manager).onPurchaseUpdated(billingResult)
    }
}

/** BillingManager's name for [PurchaseFlagCoroutine]. */
typealias ClickListener = PurchaseFlagCoroutine
