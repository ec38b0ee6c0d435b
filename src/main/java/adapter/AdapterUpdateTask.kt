package adapter

/** Mode 0 of the hide-files block: starts a list task's background work on the given dispatcher. */
internal typealias AdapterUpdateTask = app.files.HideFilesCoroutine
