package managers

import android.app.Service
import app.provider.AppSingletonComponent
import app.serialization.ServiceComponentImpl
import rg.ComponentProvider
import util.Checks
import y2.ComponentSupplier

/** Creates a component on first request and hands out that same instance afterwards. */
class ComponentManager private constructor(private val create: () -> Any) {
    @Volatile
    private var component: Any? = null

    /** The application's manager: the supplier builds the singleton graph. */
    constructor(supplier: ComponentSupplier) : this({ supplier.get() })

    /** A service's manager: its graph is built on the application's singleton graph. */
    constructor(service: Service) : this({
        val application = service.application
        Checks.checkState(application is ComponentProvider,
            "Hilt service must be attached to an @HiltAndroidApp Application. Found: " + application.javaClass)
        ServiceComponentImpl((application as ComponentProvider).getComponent() as AppSingletonComponent)
    })

    fun getComponent(): Any {
        component?.let { return it }
        synchronized(this) {
            return component ?: create().also { component = it }
        }
    }

    fun generatedComponent(): Any = getComponent()
}
