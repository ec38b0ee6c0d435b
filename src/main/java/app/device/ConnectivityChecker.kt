package app.device

/** A Koin singleton the cloud-scan client is built after; it keeps nothing. */
class ConnectivityChecker
