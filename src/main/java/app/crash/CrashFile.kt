package app.crash

/** A file attached to a crash report. */
class CrashFile(@JvmField val filename: String, @JvmField val contents: ByteArray)
