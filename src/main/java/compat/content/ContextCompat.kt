package compat.content

/** Another name the code gives androidx ContextCompat. */
typealias ContextCompat = androidx.core.content.ContextCompat
