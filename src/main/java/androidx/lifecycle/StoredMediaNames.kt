package androidx.lifecycle

import app.model.FileEntity

// k_2's delete/restore blocks read a hidden-file row under these names.

/** The name the file has inside the vault (what the vault lists show). */
internal val FileEntity.fileName: String get() = privateFileName

/** Where the hidden copy is. */
internal val FileEntity.storedPath: String get() = privateFilePath

/** Where the file was before it was hidden. */
internal val FileEntity.originalPath: String get() = originalFilePath
