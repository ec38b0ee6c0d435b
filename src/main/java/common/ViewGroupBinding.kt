package common

/** The top bar binding holding a vault screen's select-all box, under the name the select-all updater reads. */
typealias ViewGroupBinding = app.work.TopBarBinding
