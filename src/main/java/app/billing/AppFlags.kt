package app.billing

/**
 * ActivityUtils' shared screen flags under the names some callers use: [enabled] is isEnabled,
 * so both names read and write the same flag.
 */
object AppFlags {
    @JvmStatic
    var enabled: Boolean
        get() = ActivityUtils.isEnabled
        set(value) { ActivityUtils.isEnabled = value }

    @JvmStatic
    var isSelected: Boolean
        get() = ActivityUtils.isSelected
        set(value) { ActivityUtils.isSelected = value }

    @JvmStatic
    var isLoading: Boolean
        get() = ActivityUtils.isLoading
        set(value) { ActivityUtils.isLoading = value }
}
