package cleaner

/** The junk cleaner's selectable categories. */
enum class JunkCategory {
    TEMP_FILES, CACHE_FILES, APK_FILES, RESIDUAL_FILES, EMPTY_FILES
}
