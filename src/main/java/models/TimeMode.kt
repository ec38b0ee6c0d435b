package models

/** App usage screen's name for the time / count toggle. */
typealias TimeMode = usage.TimeMode
