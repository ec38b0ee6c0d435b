package app.config

/** The same flags object as ads.AdConfig, under the name this package's callers import. */
typealias AdConfig = ads.AdConfig
