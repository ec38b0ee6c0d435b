package events

/** A one-off event a view model sends its screen. */
open class ScreenEvent(@JvmField val name: String)
