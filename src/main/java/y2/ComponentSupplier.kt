package y2

import android.content.Context
import app.provider.AppComponent2
import app.provider.AppModule

/** Builds a component for owner; kind 19 is the application's singleton graph. */
class ComponentSupplier(@JvmField val owner: Any, @JvmField val kind: Int) {
    fun get(): Any = when (kind) {
        19 -> AppComponent2(AppModule(owner as Context))
        else -> throw AssertionError(kind)
    }
}
