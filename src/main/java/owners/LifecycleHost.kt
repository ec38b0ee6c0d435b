package owners

import androidx.lifecycle.LifecycleOwner

/** An owner whose lifecycle a [LifecycleHostObserver] follows. */
interface LifecycleHost : LifecycleOwner {
    /** Called by the observer when the host's lifecycle is destroyed. */
    fun onHostDestroyed()
}
