package n

/** The no-permission card binding, as the permission-grant callback's ignored first argument. */
typealias g3_2 = bindings.NoPermissionBinding
