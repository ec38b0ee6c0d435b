package app.serialization

import collections.KeySet
import holders.ObjectPair

/** A component that builds view models: its key set and builders (read by d_2.p). */
interface ComponentImpl {
    val factorySource: FactorySource

    fun interface FactorySource {
        fun provide(): Pair<KeySet, ObjectPair>
    }
}
