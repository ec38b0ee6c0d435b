/*
 * Either calls k() on the service's overlay (action 0) or builds and shows the floating
 * pattern-lock view (any other action). Showing needs the draw-over-apps permission, inflates the
 * layout and checks that every required child exists. It then stores the views on the overlay and
 * adds the root to the window. Finally it seeds the overlay's e field with a PatternLockState
 * carrying the saved main pin and the SECOND stage, and attaches an ActionCallback to the pattern
 * view.
 */
package antivirus.overlay

import android.content.Context
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ViewTriple
import callbacks.ActionCallback
import com.bumptech.glide.f_2
import com.itsxtt.patternlock.PatternLockView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import com.torteren.antivirus.clean.aztac.data.services.app_locker_service.ListenService
import com.torteren.antivirus.clean.aztac.presentation.ui.fragments.pattern_lock.components.PatternLockState
import lockscreen.PatternStage

class OverlayTask(
    val listenService: ListenService,
    val action: Int
) : Runnable {

    override fun run() {

        // Only 0 takes the first branch; every other value, such as 1 or -5, shows the overlay.
        when (action) {

            0 -> {
                listenService.overlay?.k()
            }

            else -> {
                showOverlay()
            }
        }
    }


    private fun showOverlay() {

        // Without an overlay on the service nothing is shown and no permission check happens.
        val overlay = listenService.overlay ?: return


        // e is reset to a fresh PatternLockState on every attempt, so state from an earlier
        // display never carries over, even when the permission check below fails.
        overlay.e = PatternLockState()


        val appContext = MyApplication.applicationContext as Context


        // canDrawOverlays stays false until the user grants draw-over-apps for this app; in that
        // case only a short toast appears and the layout is never inflated.
        if (!Settings.canDrawOverlays(appContext)) {

            val app = MyApplication.applicationContext as MyApplication

            Toast.makeText(
                app,
                "${appContext.getString(R.string.app_name)} Draw Overlays Permission Denied",
                Toast.LENGTH_SHORT
            ).show()


            overlay.e = PatternLockState()

            return
        }


        val inflater =
            LayoutInflater.from(listenService)

        // Inflated with no parent and attachToRoot false, so the root takes its window layout
        // params from overlay.d when added, not from a parent.
        val view: View =
            inflater.inflate(R.layout.layout_floating_pattern, null, false)


        // Each required child is looked up in turn; the first one missing is reported
        var missingId = R.id.constraintLayout2
        if ((f_2.i(R.id.constraintLayout2, view) as ConstraintLayout?) != null) {
            missingId = R.id.enterCodeTitle
            val titleView = f_2.i(R.id.enterCodeTitle, view) as TextView?
            if (titleView != null) {
                missingId = R.id.icon
                if ((f_2.i(R.id.icon, view) as ImageView?) != null) {
                    missingId = R.id.patternLockView
                    val patternLockView = f_2.i(R.id.patternLockView, view) as PatternLockView?
                    if (patternLockView != null) {
                        missingId = R.id.secondSection
                        if ((f_2.i(R.id.secondSection, view) as ConstraintLayout?) != null) {

                            // The inflated root itself must be a ConstraintLayout, otherwise this
                            // cast throws ClassCastException.
                            val root = view as ConstraintLayout

                            overlay.a = ViewTriple(root, titleView, patternLockView)
                            overlay.b = root


                            // A null c makes the !! throw NullPointerException, so nothing is
                            // added to the window.
                            val wm =
                                overlay.c as WindowManager?

                            wm!!.addView(
                                overlay.b as ConstraintLayout,
                                overlay.d as WindowManager.LayoutParams
                            )


                            val binding = overlay.a as ViewTriple?

                            if (binding != null) {

                                // p receives the fresh state set above, before the stored pin and
                                // SECOND stage are copied in.
                                overlay.p(
                                    listenService,
                                    overlay.e as PatternLockState
                                )


                                // The preferences file is named by the app_name string, and
                                // mainPinCode is read from that private file.
                                val prefs =
                                    listenService
                                        .getSharedPreferences(
                                            listenService
                                                .getString(R.string.app_name),
                                            Context.MODE_PRIVATE
                                        )

                                prefs.edit()


                                // copy keeps every other PatternLockState field and replaces only
                                // mainPin and stage.
                                overlay.e =
                                    (overlay.e as PatternLockState).copy(
                                        mainPin = prefs.getString("mainPinCode", "").toString(),
                                        stage = PatternStage.SECOND
                                    )


                                // The listener is attached last, once e already holds the stored
                                // pin and the SECOND stage.
                                val callback =
                                    ActionCallback(
                                        20,
                                        overlay,
                                        listenService
                                    )


                                (binding.third as PatternLockView)
                                    .setOnPatternListener(callback)
                            }

                            return
                        }
                    }
                }
            }
        }

        // Reached only when a child lookup fails; for example, if the icon is missing, missingId
        // is R.id.icon and the message carries that ID's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
