package config

/** The loader app.config.ConfigRepository, under the name this package's callers import. */
typealias ConfigRepository = app.config.ConfigRepository
