package app.report

import java.io.File

/** A crash report handed to the transport: its id and the file it was read from. */
class CrashReportResult(@JvmField val reportId: String, @JvmField val reportFile: File)
