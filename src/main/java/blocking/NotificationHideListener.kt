package blocking

/** Another name the code gives listener.NotificationHideListener. */
typealias NotificationHideListener = listener.NotificationHideListener
