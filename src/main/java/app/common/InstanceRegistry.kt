package app.common

/** Koin's registry of instance factories. */
typealias InstanceRegistry = org.koin.core.registry.InstanceRegistry
