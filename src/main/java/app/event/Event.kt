package app.event

import android.content.Context

/** A screen's context has become available. */
class Event(@JvmField val context: Context)
