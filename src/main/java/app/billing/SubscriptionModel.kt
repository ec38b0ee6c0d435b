/*
 * Holds a private product map that defaults to empty.
 */
package app.billing

data class SubscriptionModel(private val productsList: Map<String, Any> = mapOf())
