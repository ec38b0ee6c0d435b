package hb

import ads.AdCallback

/**
 * The vault's interstitial-closed callback ([app.data.ItemRepository] does the work by kind), as a
 * class so the Java pickers' view models can name the type too.
 */
class ItemRepository(target: Any, kind: Int) : AdCallback by app.data.ItemRepository(target, kind) {
    /** The photo list source the photo picker's view model loads from (ActivityDelaySuspendLambda kind 22). */
    val repository: Any = target
}
