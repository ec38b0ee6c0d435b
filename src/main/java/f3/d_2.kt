package f3

/** The shared receiver receivers.ScreenStateReceiver, as the copied unregister step names it. */
typealias d_2 = receivers.ScreenStateReceiver
