package registry

typealias ServiceRegistry = org.koin.core.registry.ScopeRegistry
