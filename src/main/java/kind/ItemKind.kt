package kind

/** What a scanned name is: an installed app's package name or a file's path. */
enum class ItemKind { App, Malware }
