package entrypoints

/** Reads an entry point from the component an Android object owns (Hilt EntryPoints pattern). */
object VaultMover {
    @JvmStatic
    fun <T> getEntryPoint(holder: Any, entryPoint: Class<T>): T {
        val component = when (holder) {
            is components.ComponentProvider -> holder.generatedComponent()
            is rg.ComponentProvider -> holder.getComponent()
            else -> holder
        }
        return entryPoint.cast(component)!!
    }
}
