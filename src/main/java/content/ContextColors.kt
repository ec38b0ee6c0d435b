package content

/** Another name the code gives androidx ContextCompat (colour lookups). */
typealias ContextColors = androidx.core.content.ContextCompat
