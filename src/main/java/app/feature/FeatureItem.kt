package app.feature

/**
 * One feature of the reminder catalog (FeatureStore): its preference key, text, icon and the id
 * of its reminder notification. The reminder receiver reads the same values under the names after
 * the constructor.
 */
data class FeatureItem(
    val key: String,
    val nameRes: Int,
    val descRes: Int,
    val iconRes: Int,
    val notificationId: Int,
    val bgBtn: Int,
    val btnTextRes: Int
) {
    val titleRes get() = nameRes
    val id get() = notificationId
    val buttonBackgroundRes get() = bgBtn
    val buttonTextRes get() = btnTextRes
}
