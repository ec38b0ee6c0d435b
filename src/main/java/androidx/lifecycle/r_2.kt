package androidx.lifecycle

/** The name the code gives the lifecycle state. */
typealias r_2 = Lifecycle.State
