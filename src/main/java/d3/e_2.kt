package d3

/** The network state callback (constraints.NetworkStateCallback), as the copied teardown names it. */
typealias e_2 = constraints.NetworkStateCallback
