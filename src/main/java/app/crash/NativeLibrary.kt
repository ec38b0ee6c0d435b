package app.crash

/** A native library loaded when the app crashed. */
data class NativeLibrary(val arch: String, val libraryName: String, val buildId: String)
