package app.lockstate

/** The choice in the lock screen's forgot-password dialog: change the pattern, or answer the security question. */
enum class ScreenMode {
    CHANGE_PASSWORD,
    FORGET_PASSWORD
}
