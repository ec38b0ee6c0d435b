package app.ads

/** The ad flags object ads.AdConfig, under the name this package's callers import. */
typealias AdPlacement = ads.AdConfig
