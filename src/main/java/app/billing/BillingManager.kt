/*
 * Wraps a Play Billing client for a single one-time product and turns its results into a stored
 * purchase flag. Construction builds and connects the client, and purchase results reach
 * onPurchasesUpdated, which hands them to handlePurchases. handlePurchases either records an
 * acknowledged purchase in PrefsStore or requests acknowledgement. launchPurchaseFlow starts a
 * purchase only once the device is online, the client is ready and productDetails is set, and
 * isSubscribedA reads back the flag handlePurchases writes.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.listeners.ItemRepository
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BillingManager(
    val context: Context,
    val internetController: NetworkChecker,
    val myPref: PrefsStore,
    val coroutineScope: CoroutineScope
) : PurchasesUpdatedListener {

    /**
     * launchPurchaseFlow refuses to start, with a toast, while this is null.
     */
    var productDetails: ProductDetails? = null
    var billingClient: BillingClient? = null
    /**
     * When true, connectBillingClient skips startConnection, so an attempt already in progress is
     * not repeated.
     */
    var connecting = false
    val purchaseState = MutableStateFlow(PurchasePriceModel(""))
    val purchaseStateFlow: StateFlow<PurchasePriceModel> = purchaseState.asStateFlow()
    /**
     * A rendezvous channel exposed as eventCollector; receiveAsFlow hands each sent value to only
     * one collector.
     */
    val events = Channel<Boolean>()
    val eventCollector = events.receiveAsFlow()

    /**
     * Connection starts at construction, so callers need not call connectBillingClient before
     * first use.
     */
    init {
        connectBillingClient()
    }

    /**
     * Any non-OK response, such as a cancelled purchase, is dropped without touching the stored
     * flag.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            handlePurchases(purchases)
        }
    }

    /**
     * Can be called repeatedly: the client is built only once, and a connection starts only when
     * the client is neither ready nor marked connecting. Any exception is swallowed, so a later
     * call can retry.
     */
    fun connectBillingClient() {
        try {
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .setListener(this)
                    .build()
            }
            if (!connecting && !billingClient!!.isReady) {
                billingClient!!.startConnection(ItemRepository(this, 27))
            }
        } catch (e: Exception) {
            // Connection problems are ignored; a later call retries
        }
    }

    /**
     * Returns true on the first PURCHASED purchase that includes the product, whether or not it
     * was acknowledged yet. Null, empty or unmatched lists give false, and PENDING purchases are
     * skipped.
     */
    fun handlePurchases(purchases: List<Purchase>?): Boolean {
        if (purchases.isNullOrEmpty()) return false

        purchases.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val skus = purchase.products
                when{
                    skus.contains("com.torteren.antivirus.clean.aztac") -> {
                        if (purchase.isAcknowledged) {
                            myPref.prefsEditor.putBoolean("PURCHASED_ADS_KEY", true).apply()
                            coroutineScope.launch(block = ClickListener(this, null, 1))
                        } else {
                            // An unacknowledged purchase is only sent for acknowledgement here;
                            // the flag is not written on this pass.
                            try {
                                val token = purchase.purchaseToken
                                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(
                                    token
                                ).build()
                                billingClient?.acknowledgePurchase(
                                    params,
                                    ResultHeader(this)
                                )
                            } catch (e: Exception) {
                                // Acknowledgement failures are ignored
                            }
                        }
                        // A return inside forEach leaves handlePurchases itself, so later
                        // purchases in the list are not examined.
                        return true
                    }
                }
            }
        }
        return false
    }

    fun launchPurchaseFlow(activity: Activity) {
        if (!internetController.isOnline()) {
            ActivityUtils.showToast(activity, "Internet not available")
            return
        }

        // Copied to a local so the null and readiness checks still hold at the call below, since
        // the property is a mutable var.
        val client = billingClient
        if (client == null || !client.isReady) {
            ActivityUtils.showToast(activity, "Billing not ready yet")
            return
        }

        val product = productDetails
        if (product == null) {
            ActivityUtils.showToast(activity, "Product not available yet")
            return
        }

        val paramsList: MutableList<ProductDetailsParams> = mutableListOf<ProductDetailsParams>().apply {
            add(
                ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .build()
            )
        }
        val flowParams: BillingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build()
        val result: BillingResult = client.launchBillingFlow(activity, flowParams)

        // An OK here means only that the flow launched; the purchase outcome arrives later through
        // onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            ActivityUtils.showToast(activity, "Billing launch failed: ${result.debugMessage}")
        }
    }

    /** Whether the product's purchase is recorded (the flag handlePurchases sets once acknowledged). */
    fun isSubscribedA(): Boolean = myPref.sharedPreferences.getBoolean("PURCHASED_ADS_KEY", false)

    /** This client records no free-trial purchase, so no trial is ever active. */
    fun isTrialActive(): Boolean = false
}
