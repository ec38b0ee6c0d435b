package lockmodel

/** Which module's pattern, question and answer the lock screen reads and writes. */
enum class LockModuleType {
    APP_LOCKER,
    MEDIA_VAULT
}
