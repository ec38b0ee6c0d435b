package adunits

/** The ad flags object ads.AdConfig, under the name this package's callers import. */
typealias AdUnitIds = ads.AdConfig
