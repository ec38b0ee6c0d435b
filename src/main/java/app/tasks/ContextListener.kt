package app.tasks

import app.callback.Callback
import app.provider.ActivityContext

/** Injects activity (an ActivityInjector classId) as soon as its context is available. */
class ContextListener(activity: ActivityContext, classId: Int) : Callback by ActivityInjector(activity, classId)
