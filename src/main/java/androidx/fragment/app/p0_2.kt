package androidx.fragment.app

/** The name the code gives FragmentActivity. */
typealias p0_2 = FragmentActivity
