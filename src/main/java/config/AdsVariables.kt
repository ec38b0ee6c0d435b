package config

/** The ad flags object ads.AdConfig, under the name this package's callers import. */
typealias AdsVariables = ads.AdConfig
