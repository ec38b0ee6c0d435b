package wrappers

import callback.PermissionCallbackHandler

/** Another name the code gives callback.PermissionCallback. */
typealias PermissionCallback = callback.PermissionCallback

fun PermissionCallback(target: Any?, kind: Int): PermissionCallbackHandler = PermissionCallbackHandler(target, kind)
