package adconfig

/** The ad flags object ads.AdConfig, under the name this package's callers import. */
typealias AdPlacements = ads.AdConfig
