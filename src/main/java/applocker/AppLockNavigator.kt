package applocker

/** Continues the app-lock flow once the overlay permission request has been settled. */
interface AppLockNavigator : () -> Unit
