package tasks

/** Where a background task is in its life. */
enum class TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
