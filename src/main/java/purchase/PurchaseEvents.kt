package purchase

import app.billing.ActivityUtils

/** The premium screen's name for the app-wide purchase signal. */
object PurchaseEvents {
    val premiumStatus get() = ActivityUtils.purchaseState
}
