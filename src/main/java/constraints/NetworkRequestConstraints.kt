package constraints

/** Log tag of the network-request constraint controller. */
object NetworkRequestConstraints {
    const val TAG = "NetworkRequestConstraintController"
}
