/*
 * Handles the billing client's connection callbacks for BillingManager. Both callbacks clear the
 * manager's connecting flag. A successful setup fires two independent async queries: one for the
 * details of the single in-app product and one for the owned in-app purchases.
 */
package app.listeners

import app.billing.BillingCallbacks
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * BillingManager's connection listener (kind 27). Once connected it asks Play for the one-time
 * product's details (its price) and for the purchases the user owns, which handlePurchases checks.
 */
class ItemRepository(val manager: BillingManager, val kind: Int) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Cleared before the result check, so the flag is reset even when setup failed.
        manager.connecting = false
        val client = manager.billingClient
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || client == null) return
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("com.torteren.antivirus.clean.aztac")
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        // The two queries run without waiting for each other, so their callbacks may come back in
        // either order.
        client.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        ) { result, details ->
            BillingCallbacks(manager).onProductDetailsResponse(result, ProductDetailsResult(result, details))
        }
        // Only an OK response passes the purchases to handlePurchases; other responses are
        // dropped.
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) manager.handlePurchases(purchases)
        }
    }

    override fun onBillingServiceDisconnected() {
        manager.connecting = false
    }
}
