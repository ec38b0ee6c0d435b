package u

/** Iterates a (compact) set's elements. */
class CompactSetIterator(set: Collection<*>) : Iterator<Any?> by set.iterator()
