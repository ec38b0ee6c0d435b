package layouts

/** bindings.NoPermissionBinding under the name this package's callers import. */
typealias NoPermissionBinding = bindings.NoPermissionBinding
