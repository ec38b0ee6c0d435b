package app.dispatch2

import androidx.core.view.WindowInsetsCompat

/** The window insets handed to a [WindowInsetsListener]; [impl] answers getInsets(typeMask). */
class WindowInsetsState(@JvmField val impl: WindowInsetsCompat)
