package app.dispatch

import android.app.Activity
import android.content.Context

/** The context DispatchRunnable builds result-screen intents from: the activity itself. */
fun Activity.getContextForIntent(): Context = this
