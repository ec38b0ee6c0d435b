package app.billing

import s9.q_2
import th.z_2

/**
 * Handles results from billing operations.
 */
class BillingCallbacks(private val store: BillingManager) {

    fun onPurchaseUpdated(billingResult: z3.e_2) {
        if (billingResult.a == 0) {
            store.prefs.sharedPreferencesEditor.putBoolean("PURCHASED_ADS_KEY", true)
                .apply()
            z_2.r(
                store.scope,
                null,
                null,
                PurchaseFlagCoroutine(store, null, 1),
                3
            )
        }
    }

    fun onProductDetailsResponse(billingResult: z3.e_2, response: q_2) {
        val context = store
        val productDetailsResult = response.b as List<*>?
        try {
            if (billingResult.a != 0) return
            if (!productDetailsResult.isNullOrEmpty()) {
                for (details in productDetailsResult) {
                    details as z3.h_2
                    val productId = details.c
                    if (productId == "com.torteren.antivirus.clean.aztac") {
                        context.productDetails = details
                        var oldValue: Any?
                        var newValue: PurchasePriceModel
                        do {
                            oldValue = context.purchaseState.j()
                            oldValue as PurchasePriceModel
                            newValue = PurchasePriceModel(details.a()?.a ?: "")
                        } while (!context.purchaseState.i(oldValue, newValue))
                        break
                    }
                }
            }
        } catch (_: Exception) {
        }
    }
}
