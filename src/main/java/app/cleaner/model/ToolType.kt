package app.cleaner.model

/**
 * The tools the Tools tab lists. The click routing switches on the ordinal: ActionCallback takes
 * 0-5, TypedWrapper 6-13, so the order is fixed. Heading marks a section title row.
 */
enum class ToolType {
    VirusScan,
    JunkCleaner,
    DeepScan,
    VideoClean,
    PhotoClean,
    DuplicateFiles,
    DeviceInfo,
    AppUsage,
    BatteryInfo,
    WifiInfo,
    AppManager,
    MileZa,
    AppLocker,
    NotificationBlocker,
    Heading
}
