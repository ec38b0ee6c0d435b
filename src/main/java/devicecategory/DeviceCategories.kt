package devicecategory

/** What kind of device the app runs on, as the viewability SDK reports it. */
enum class DeviceCategories { TELEVISION, MOBILE, OTHER }
