package rg

/** An Android object that owns a DI component (the application, a screen, a service). */
interface ComponentProvider {
    fun getComponent(): Any
}
