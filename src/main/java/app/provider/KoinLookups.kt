@file:OptIn(KoinInternalApi::class)

package app.provider

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

/** The started container's scopes, as the app graph reads them to reach Koin-built objects. */
internal val Koin.registry: ScopeRegistry
    get() = scopeRegistry

/** The root scope, where every definition of the app lives. */
internal val ScopeRegistry.scope: Scope
    get() = rootScope
