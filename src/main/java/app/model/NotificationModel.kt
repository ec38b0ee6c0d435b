package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table of blocked notifications. An id of 0 on insert lets autoGenerate assign the key;
 * equality compares all six fields.
 */
@Entity
data class NotificationModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val title: String,
    val message: String,
    val pkgName: String,
    val appName: String,
    val timeInMillis: Long,
)
