package app.registry

import app.di.Scopes
import org.koin.core.qualifier.Qualifier

/** Koin's scope registry names. */
object ScopeTable {
    /** The qualifier of Koin's root scope ("_root_"). */
    val rootQualifier: Qualifier
        get() = Scopes.root
}
