package actions

/** The photo grid's settings-result callback: [app.tasks.ActivityCallbacks] (kind 5) under the name it uses. */
typealias FragmentAction = app.tasks.ActivityCallbacks
