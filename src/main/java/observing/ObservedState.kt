package observing

/** A state emitted to a [StateObserver], carrying its value in [payload]. */
class ObservedState(@JvmField val payload: Payload) {
    class Payload(@JvmField val value: Any?)
}
