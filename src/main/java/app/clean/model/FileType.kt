package app.clean.model

/** The kind of media a duplicate scan looks at. */
enum class FileType {
    IMAGE, VIDEO, AUDIO, DOCUMENT
}
