package app.model

/**
 * Plain value holder, not a Room table; equality compares all six fields.
 */
data class NotificationModel(
    val id: Int,
    val title: String,
    val message: String,
    val pkgName: String,
    val appName: String,
    val timeInMillis: Long,
)
