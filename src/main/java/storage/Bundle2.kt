package storage

/** A small keyed cache; [initialCapacity] only sizes it at first. */
class Bundle2(initialCapacity: Int) : LinkedHashMap<Any?, Any?>(initialCapacity)
