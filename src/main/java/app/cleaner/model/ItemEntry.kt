package app.cleaner.model

/** A keyed value of a list sorted by value (see app.billing.ValueComparator). */
data class ItemEntry(@JvmField val key: Any?, @JvmField val value: Comparable<*>?)
