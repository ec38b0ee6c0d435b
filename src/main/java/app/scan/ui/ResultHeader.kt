package app.scan.ui

import android.view.View

/** An included header or button row of the scan result layouts; [root] is its top view. */
class ResultHeader(@JvmField val root: View)
