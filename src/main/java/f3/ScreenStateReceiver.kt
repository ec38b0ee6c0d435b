package f3

/** The shared receiver receivers.ScreenStateReceiver, under the name the clean-up worker imports. */
typealias ScreenStateReceiver = receivers.ScreenStateReceiver
