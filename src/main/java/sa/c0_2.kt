package sa

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** One intent handed to the messaging service and the task completed when it is handled. */
class c0_2(@JvmField val a: Intent, @JvmField val b: TaskCompletionSource<Void?>)
