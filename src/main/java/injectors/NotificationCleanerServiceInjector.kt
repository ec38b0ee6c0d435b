package injectors

/** Marks the component that injects NotificationCleanerService. */
interface NotificationCleanerServiceInjector
