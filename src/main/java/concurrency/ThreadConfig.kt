package concurrency

import android.os.StrictMode

/** The priority and StrictMode policy a worker thread runs with. */
class ThreadConfig(@JvmField val priority: Int, @JvmField val policy: StrictMode.ThreadPolicy?)
