package app.components

/** Looks up registered components by key, as the component factories read their dependencies. */
interface ComponentContainer {
    /** The instance registered under [key]; throws if none is. */
    fun get(key: ServiceKey): Any
}
