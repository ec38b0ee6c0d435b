package component

/** The state a component is in, handed to a [ComponentStateHolder]. */
open class ComponentState
