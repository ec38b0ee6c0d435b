/*
 * Runs one of several small tasks picked by actionId, casting target to the type that case
 * expects, so an id paired with the wrong target type throws ClassCastException. Most cases are
 * single calls. The longer ones change shared state: id 0 and the fallback case retry
 * compareAndSet on a MutableStateFlow until their copy lands, and ids 15 and 20 take locks before
 * reading shared collections. BatteryInfoUseCase posts id 0 two seconds after each battery update,
 * and the fallback branch reposts itself with id 28 until DuplicateScanner's progress reaches 100.
 * Id 9 decides which screen follows the splash.
 */
package app.deviceinfo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.d1_2
import ads.AdConfig
import applocker.AllAppsFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.itsxtt.patternlock.PatternLockView
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.OnboardingActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_locker.AppLockerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.fragments.pattern_lock.components.PatternLockState
import duplicates.DuplicateScanner
import l3.b0_2
import q8.f_2
import s8.d_2
import s8.j
import sa.c0_2
import sa.p_2
import app.clean.model.DuplicateStatus
import status.FetchStatus
import th.a1_2
import v0.g_2
import java.io.ByteArrayInputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * actionId selects the branch; any id outside 0 to 27 runs the DuplicateScanner progress step, and
 * that branch uses 28 when it reposts itself.
 */
class ActionRunnable(val target: Any?, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                with(target as BatteryInfoUseCase) {
                    // Retries until no other writer has replaced the state between the read and
                    // compareAndSet, so a concurrent battery update is not lost; only fetchStatus
                    // changes, and it is set to Done.
                    while (true) {
                        val prev = _stateHolder.value
                        if (_stateHolder.compareAndSet(prev, prev.copy(fetchStatus = FetchStatus.Done))) break
                    }
                }
            }

            1 -> {
                val view = target as View
                // The !! throws if the input method service cannot be obtained; SHOW_IMPLICIT asks
                // for the keyboard without forcing it, so the system may still decline.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }

            2 -> (target as WifiInfoActivity).finish()
            3 -> (target as d3.d_2).invoke()
            4 -> x3.i.b(target as ByteArrayInputStream)
            5 -> (target as b0_2).c()
            6 -> with(target as p_2) {
                (d as m7.i).s(b4.b_2(this, 16))
            }

            7 -> with(target as AllAppsFragment) {
                // binding!! throws NullPointerException if binding is null when this runs.
                binding!!.recyclerView.c0(0)
            }

            8 -> (target as ResultActivity).finish()
            9 -> with(target as SplashActivity) {
                // completeProgress() runs on every call, but the navigation below runs only once:
                // isPaused is set before any screen is started, so a second post of id 9 does
                // nothing further.
                completeProgress()
                if (!isPaused) {
                    isPaused = true

                    // 🔥 1. If the app was opened from feature reminder notification
                    if (fromFeaturesReminder && featureKey.isNotBlank()) {
                        val key = featureKey
                        val intent = Intent(this, MainActivity::class.java)
                        intent.putExtra("From_Features_Reminder_Notification", fromFeaturesReminder)
                        intent.putExtra("Feature_Key", key)
                        intent.putExtra("FromSplash", true)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        // finish() takes the splash off the back stack, and return skips the
                        // second startActivity below.
                        finish()
                        return
                    }

                    // Stays MainActivity unless onboarding is enabled and one of the three
                    // branches below picks another screen.
                    var targetActivity: Class<*> = MainActivity::class.java

                    // 2️⃣ Onboarding routing
                    if (onboardingPrefs.isOnboardingEnabled()) {
                        // Only the first matching branch applies, in the order language,
                        // onboarding, premium, and each flag is chosen by whether this is the
                        // first launch. Example: a first launch with languageOnFirstLaunch false
                        // and onboardingOnFirstLaunch true opens OnboardingActivity even if
                        // premiumOnFirstLaunch is true.
                        if ((prefs.isFirstLaunch() && AdConfig.languageOnFirstLaunch) || (!prefs.isFirstLaunch() && AdConfig.languageOnNextLaunch)) {
                            targetActivity = LanguageActivity::class.java
                        } else if ((prefs.isFirstLaunch() && AdConfig.onboardingOnFirstLaunch) || (!prefs.isFirstLaunch() && AdConfig.onboardingOnNextLaunch )) {
                            targetActivity = OnboardingActivity::class.java
                        } else if ((prefs.isFirstLaunch() && AdConfig.premiumOnFirstLaunch ) || (!prefs.isFirstLaunch() && AdConfig.premiumOnNextLaunch)) {
                            // When the premium branch matches but the user already has premium,
                            // the target stays MainActivity.
                            if (!prefs.isPremium()) {
                                targetActivity = PremiumActivity::class.java
                            }
                        }

                    }

                    startActivity(
                        Intent(this, targetActivity)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("FromSplash", true)
                    )
                    finish()
                }
            }

            10 -> with(target as f_2) {
                c = false

                val s = e as SideSheetBehavior<*>
                val dragHelper = s.i
                if ((dragHelper != null) && dragHelper.f()) {
                    a(b)
                } else if (s.h == 2) {
                    s.w(b)
                }
            }

            11 -> with(target as AppLockerActivity) {
                finish()
            }

            12 -> (target as d_2).s(true)
            13 -> with(target as j) {
                val showing = h.isPopupShowing()
                s(showing)
                m = showing
            }

            14 -> (target as TextInputLayout).e.requestLayout()
            15 -> with(target as d1_2) {
                // Holding the deque's lock means any code that also locks it cannot add or remove
                // entries while they are being joined.
                synchronized(d as ArrayDeque<*>) {
                    val editor = (a as SharedPreferences).edit()
                    val key = b as String
                    // Every entry is followed by the separator, the last one too
                    val builder = StringBuilder()
                    // With entries a and b and a comma separator the stored value is "a,b,"; an
                    // empty deque stores an empty string.
                    for (s in d as ArrayDeque<String>) {
                        builder.append(s)
                        builder.append(c as String)
                    }
                    // commit() writes synchronously and still inside the lock, so two runs cannot
                    // interleave their writes.
                    editor.putString(key, builder.toString()).commit()
                }
            }

            16 -> with(target as c0_2) {
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + a.action + " finishing.")
                b.trySetResult(null)
            }

            17 -> (target as a3.t_2).invoke()
            18 -> with(target as PatternLockView) { d() }
            19 -> (target as a3.t_2).invoke()
            20 -> with(target as c4.c_2) {
                (b as AtomicReference<Any?>).set(null)
                var map: Map<*, *>? = null
                // Only a marked reference yields a map: its entries are copied into an
                // unmodifiable HashMap under the referenced object's own lock, then the mark is
                // cleared, so a second run without a new mark leaves map null and passes nothing
                // on.
                synchronized(this) {
                    val markable = d as AtomicMarkableReference<u9.d_2>
                    if (markable.isMarked) {
                        val reference = markable.reference
                        synchronized(reference) {
                            map = Collections.unmodifiableMap(HashMap(reference.a))
                        }
                        markable.set(markable.reference, false)
                    }
                }
                // The writer call runs after both locks are released and gets the copied map, not
                // the live one.
                if (map != null) {
                    val writer = e as y9.c_2
                    (writer.b as u9.g_2).h(writer.a as String, map, c)
                }
            }

            21 -> with(target as String) { com.mbridge.msdk.config.component.common.file.a_2.i(this) }
            22 -> with(target as g_2) {
                val v = a
                val p = v.parent
                // Detaches the view from its parent; a view with no parent, or whose parent is not
                // a ViewGroup, is left as is.
                if (p is ViewGroup) {
                    p.removeView(v)
                }
            }

            23 -> (target as BatteryInfoActivity).finish()
            24 -> (target as a3.t_2).invoke()
            // The safe call makes a null target a no-op.
            25 -> (target as a1_2?)?.a(null)
            // Material's own posted refresh (optical-centre shift, paddings, redraw; private, 1.13 only); 1.12 has no shift, so redraw.
            26 -> (target as MaterialButton).invalidate()
            27 -> with(target as d1_2) {
                k()

                // A fresh PatternLockState replaces the old one after k() runs.
                e = PatternLockState()
            }

            else -> with(target as DuplicateScanner) {
                // Advances progress by progressStep on each run. Example with progressStep 25:
                // successive runs publish 25, 50, 75 and 100, and the next run, finding 100, sets
                // status Scanned.
                val currentPercent = progress
                val duplicateState = uiState
                if (currentPercent < 100) {
                    progress = currentPercent + progressStep

                    while (true) {
                        val prev = duplicateState.value

                        // Publishes the new progress with a compareAndSet retry, so fields that
                        // other writers change in uiState at the same time are kept.
                        if (duplicateState.compareAndSet(prev, prev.copy(progress = progress))) {
                            break
                        }
                    }

                    // Reposts itself on the main looper with id 28, which lands in this branch,
                    // after progressDelay milliseconds; the chain ends only on the run that sees
                    // progress at 100 or more.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ActionRunnable(this, 28),
                        progressDelay
                    )

                } else {
                    while (true) {
                        val prev = duplicateState.value

                        // Progress is set to exactly 100 here even if the last step went past it.
                        if (duplicateState.compareAndSet(
                                prev,
                                prev.copy(
                                    status = DuplicateStatus.Scanned,
                                    progress = 100
                                )
                            )
                        ) {
                            break
                        }
                    }
                }
            }


        }
    }
}
