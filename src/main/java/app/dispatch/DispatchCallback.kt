package app.dispatch

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The dialog a screen keeps in NetworkSettingsHolder (the no-internet dialog). */
class DispatchCallback(context: Context) : AlertDialog(context)
