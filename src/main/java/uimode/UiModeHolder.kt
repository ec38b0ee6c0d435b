package uimode

/** The OMID device check's name for device.UiModeHolder. */
typealias UiModeHolder = device.UiModeHolder
