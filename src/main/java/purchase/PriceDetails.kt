package purchase

/** The premium screen's name for the price the billing manager publishes. */
typealias PriceDetails = app.billing.PurchasePriceModel
