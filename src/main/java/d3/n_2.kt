package d3

/** The network-request constraint controller's log tag, under the name the copied teardown reads. */
object n_2 {
    const val a = constraints.NetworkRequestConstraints.TAG
}
