package common

import android.content.Context

/** Something that holds a Context. */
interface ContextProvider {
    val context: Context
}
