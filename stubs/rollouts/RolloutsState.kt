// Stand-in for Firebase Remote Config's RolloutsState (not served): the active rollout assignments.
package rollouts

data class RolloutsState(@JvmField val rolloutAssignments: Set<Any?>)
