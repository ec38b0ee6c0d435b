package fragments

/** The notification blocker's list of hidden notifications. */
typealias NotificationsFragment = app.notifications.NotificationHideFragment
