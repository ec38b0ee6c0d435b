package components

/** A [rg.ComponentProvider] whose component is generated on first use. */
interface ComponentProvider : rg.ComponentProvider {
    fun generatedComponent(): Any

    override fun getComponent(): Any = generatedComponent()
}
