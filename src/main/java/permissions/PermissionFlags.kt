package permissions

/** Process-wide switch the storage-permission flows clear before sending the user to settings. */
object PermissionFlags {
    @JvmStatic
    var enabled: Boolean = true
}
