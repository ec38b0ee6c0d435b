package app.databinding

/** app.permission.NoPermissionBinding (a bindings.NoPermissionBinding) under the name this package's callers import. */
typealias NoPermissionBinding = app.permission.NoPermissionBinding
