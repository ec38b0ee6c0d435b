package app.crash

/** The variant of a remote-config rollout the app is in. */
data class RolloutVariant(val rolloutId: String, val variantId: String)
