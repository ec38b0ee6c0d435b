package perfmetrics

/** Whether the app process was in the foreground, background or both while a trace ran. */
enum class ProcessState { FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }
