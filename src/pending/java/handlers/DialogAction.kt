package handlers

/** The storage rationale dialog's callback: [app.coroutines.PermissionRationaleCallback] under the name the photo grid uses. */
typealias DialogAction<R> = app.coroutines.PermissionRationaleCallback<R>
