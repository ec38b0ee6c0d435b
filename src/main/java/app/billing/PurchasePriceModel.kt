/*
 * Holds a product price as text for purchaseStateFlow to publish.
 */
package app.billing

data class PurchasePriceModel(val price: String)
