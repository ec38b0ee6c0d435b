package app.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

object Scopes {
    /** Koin's root scope, the scope of every definition the app declares. */
    val root: Qualifier = named("_root_")
}
