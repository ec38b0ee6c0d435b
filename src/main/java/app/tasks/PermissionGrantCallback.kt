package app.tasks

/**
 * The file-access grant callback the no-permission cards build from (binding, screen, kind): the
 * same launchers as ActivityCallbacks, whose three-argument constructor ignores the binding.
 */
typealias PermissionGrantCallback = ActivityCallbacks
