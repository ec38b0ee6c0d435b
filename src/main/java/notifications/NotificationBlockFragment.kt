package notifications

/** The notification-apps page, under the name the blocker's row switch casts its fragment to. */
typealias NotificationBlockFragment = app.notifications.NotificationAppsFragment
