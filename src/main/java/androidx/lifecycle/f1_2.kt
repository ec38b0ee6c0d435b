package androidx.lifecycle

/** The name the code gives the ViewModel factory. */
typealias f1_2 = ViewModelProvider.Factory
