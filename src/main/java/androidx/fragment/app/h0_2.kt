package androidx.fragment.app

/** The name the code gives the exception of a `when` that matched no branch. */
typealias h0_2 = NoWhenBranchMatchedException
