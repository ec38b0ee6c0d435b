package listener

/**
 * The screen that hosts the hidden-notifications list; the list's fragment hands it its cleaning
 * steps (the host is the notification blocker screen).
 */
interface NotificationHideListener
