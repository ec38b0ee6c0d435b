package app.components

/** Builds one component from the container that holds its dependencies. */
interface ComponentFactory {
    fun provide(i: ComponentContainer): Any
}
