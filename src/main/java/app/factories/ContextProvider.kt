package app.factories

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definition of the Android context: kind 0 gives [context] as the Application, any other
 * kind gives it as a plain Context.
 */
class ContextProvider(private val context: Context, private val kind: Int) : (Scope, ParametersHolder) -> Context {
    override fun invoke(scope: Scope, params: ParametersHolder): Context =
        if (kind == 0) context as Application else context
}
