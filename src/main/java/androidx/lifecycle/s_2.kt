package androidx.lifecycle

/** The name the code gives the lifecycle. */
typealias s_2 = Lifecycle
