package billingwrap

/** Holds the billing client instance the premium screen works with. */
class BillingClientHolder(@JvmField val billing: Any?)
