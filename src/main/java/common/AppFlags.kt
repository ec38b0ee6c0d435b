package common

/** Another name the code gives app.billing.AppFlags. */
typealias AppFlags = app.billing.AppFlags
