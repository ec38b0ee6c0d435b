package app.premium

import remoteconfig.ConfigCallback

/**
 * A screen's remote-config fetch callback; kind 1 is the splash's. When no config can be had,
 * the splash keeps the built-in AdConfig values, so nothing more is done.
 */
class ActivityTask(@JvmField val target: Any, @JvmField val kind: Int) : ConfigCallback {
    override fun onUnavailable() {
        when (kind) {
            1 -> Unit
            else -> throw AssertionError(kind)
        }
    }
}
