package common

/** The app-locker service's name for the app-wide flags in [app.billing.ActivityUtils]. */
typealias AppFlags = app.billing.ActivityUtils
