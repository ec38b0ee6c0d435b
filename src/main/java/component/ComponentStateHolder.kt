package component

/** Holds one [ComponentState]. */
class ComponentStateHolder(@JvmField val state: ComponentState)
