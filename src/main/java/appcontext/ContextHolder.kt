package appcontext

import android.content.Context
import common.ContextProvider

/** Holds the application context of [context] (the Lottie network cache reads its cache dir). */
class ContextHolder(context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : ContextProvider {
    override val context: Context = context.applicationContext ?: context
}
