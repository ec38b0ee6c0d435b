package h0

/** androidx.core's ContextCompat under the name the copied code uses. */
typealias b_2 = androidx.core.content.ContextCompat
