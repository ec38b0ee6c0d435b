package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import kotlinx.coroutines.launch

/**
 * Handles results from billing operations.
 */
class BillingCallbacks(private val store: BillingManager) {

    fun onPurchaseUpdated(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            store.myPref.sharedPreferencesEditor.putBoolean("PURCHASED_ADS_KEY", true)
                .apply()
            store.coroutineScope.launch(block = PurchaseFlagCoroutine(store, null, 1))
        }
    }

    fun onProductDetailsResponse(billingResult: BillingResult, response: ProductDetailsResult) {
        val context = store
        val productDetailsResult = response.productDetailsList
        try {
            if (billingResult.responseCode != 0) return
            if (!productDetailsResult.isNullOrEmpty()) {
                for (details in productDetailsResult) {
                    val productId = details.productId
                    if (productId == "com.torteren.antivirus.clean.aztac") {
                        context.productDetails = details
                        var oldValue: Any?
                        var newValue: PurchasePriceModel
                        do {
                            oldValue = context.purchaseState.value
                            oldValue as PurchasePriceModel
                            newValue = PurchasePriceModel(details.oneTimePurchaseOfferDetails?.formattedPrice ?: "")
                        } while (!context.purchaseState.compareAndSet(oldValue, newValue))
                        break
                    }
                }
            }
        } catch (_: Exception) {
        }
    }
}
