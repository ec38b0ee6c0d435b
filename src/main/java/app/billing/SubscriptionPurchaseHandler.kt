/*
 * Listens for Play Billing purchase updates and records an active monthly or yearly subscription
 * as a boolean preference. Only OK, non-empty results are examined, and within them only the first
 * product id of each PURCHASED purchase is matched. The first match ends the scan. An acknowledged
 * match is saved and a coroutine is then launched in coroutineScope, while an unacknowledged match
 * is left as it is.
 */
package app.billing

import android.content.Context
import app.coroutines.ActivityDelaySuspendLambda
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SubscriptionPurchaseHandler(

    val context: Context,
    val coroutineScope: CoroutineScope,
    val prefRepository: PrefsStore
) : PurchasesUpdatedListener {

    val purchaseFlow = Channel<PurchasesUpdatedListener>()
    private val eventCollector = purchaseFlow.receiveAsFlow()
    private val purchaseState = MutableStateFlow(SubscriptionModel())


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.isNotEmpty()) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val skus = purchase.products
                    // An empty product list yields an empty id, which matches neither subscription
                    // id.
                    val productId = if (skus.isNotEmpty()) skus[0] else ""
                    when (productId) {
                        "monthly_subscription_av", "yearly_subscription_av" -> {
                            // Exceptions from saving or launching are swallowed and do not
                            // propagate to the billing client.
                            try {
                                if (purchase.isAcknowledged) {
                                    saveSubscription(purchase)
                                    coroutineScope.launch { ActivityDelaySuspendLambda(this@SubscriptionPurchaseHandler, 8).invoke(this) }
                                }
                            } catch (e: Exception) {
                                // Errors while handling the subscription are ignored
                            }
                            // Reached for acknowledged and unacknowledged matches alike, so later
                            // purchases in the list are ignored.
                            return
                        }
                        else -> {}
                    }
                }
            }

        }
    }

    fun saveSubscription(purchase: Purchase) {
        val skus = purchase.products
        val productId = if (skus.isNotEmpty()) skus[0] else ""
        val token = purchase.purchaseToken
        prefRepository.prefsEditor.putBoolean("isSubscription", true ).apply()
    }

}
