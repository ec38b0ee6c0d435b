package notifications

/** Another name the code gives compat.app.NotificationBuilder. */
typealias NotificationBuilder = compat.app.NotificationBuilder
