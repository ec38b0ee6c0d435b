/*
 * Each method's behaviour is picked by kind, and a kind a method does not list takes that method's
 * else branch. The insets handler pads a view, and a() builds Firebase components from a
 * container. apply() either reads transport contexts from SQLite into a list or turns a session
 * event into bytes. get() ignores kind and tests for a bitmap decode workaround, and the task
 * callbacks handle completion, continuation and failure.
 */
package app.mileza.listeners

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import m9.q_2
import nb.p0_2
import nb.q0_2
import app.dispatch2.o_2
import app.dispatch2.q1_2

class MultiCallback(val kind: Int) :
    o_2, m9.e_2, OnCompleteListener<Any?>, e.b_2,
    SuccessContinuation<Any?, Any?>, m7.g_2, ma.a_2, a5.j,
    c7.e_2, OnFailureListener, OnCanceledListener {

    /**
     * Every branch does the same thing. Fields a, b, c and d of the looked-up insets become the
     * left, top, right and bottom padding, and the incoming insets are returned as received.
     */
    override fun k(view: View, insets: q1_2): q1_2 {
        when (kind) {
            0 -> {
                // DevicePhotos
                val systemBars = insets.a.f(519)
                view.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            1 -> {
                // DeviceVideos
                val systemBars = insets.a.f(519)
                view.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            6 -> {
                // NotificationBlocker
                val systemBars = insets.a.f(519)
                view.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            9 -> {
                // WifiInfo
                val systemBars = insets.a.f(519)
                view.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            24 -> {
                // Agree
                val systemBars = insets.a.f(519)
                view.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            25 -> {
                // Feedback
                val systemBars = insets.a.f(519)
                view.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            else -> {
                // Language
                val systemBars = insets.a.f(519)
                view.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
        }
    }

    /**
     * The nb.l_2 argument is discarded. Kind 19 appears in no when, so this instance takes every
     * else branch; for example, a() returns FirebaseSessionsRegistrar.a(container).
     */
    constructor(ignored: nb.l_2) : this(19)

    override fun a(container: be.i): Any? {
        when (kind) {
            2 -> {
                // AbtRegistrar
                return AbtRegistrar.a(container)
            }
            3 -> {
                val set = container.b(q_2.a(hb.a_2::class.java))
                // Creates one shared hb.c_2 lazily in the static field c. The unlocked read skips
                // the lock once it exists, and the second read inside the lock stops two racing
                // threads from both creating one.
                var registrar = hb.c_2.c
                if (registrar == null) {
                    synchronized(hb.c_2::class.java) {
                        registrar = hb.c_2.c
                        if (registrar == null) {
                            registrar = hb.c_2(0)
                            hb.c_2.c = registrar
                        }
                    }
                }
                return hb.b_2(set, registrar)
            }
            // Kinds 14, 15 and 16 map to executor fields a, c and b in that order, so renumbering
            // kinds swaps which executor callers get.
            14 -> {
                return ExecutorsRegistrar.a.get()
            }
            15 -> {
                return ExecutorsRegistrar.c.get()
            }
            16 -> {
                return ExecutorsRegistrar.b.get()
            }
            17 -> {
                return n9.j.INSTANCE
            }
            18 -> {
                // FirebaseInstallationsRegistrar
                return FirebaseInstallationsRegistrar.a(container)
            }
            21 -> {
                // FirebaseSessionsRegistrar
                return FirebaseSessionsRegistrar.b(container)
            }
            else -> {
                // FirebaseSessionsRegistrar
                return FirebaseSessionsRegistrar.a(container)
            }
        }
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            10 -> {
                // The join keeps only contexts that at least one event refers to, and distinct
                // folds a context with many events into one row. Column 0 is selected, but only
                // columns 1 to 3 are read.
                val cursor: Cursor = (value as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                try {
                    val list = ArrayList<Any?>()
                    while (cursor.moveToNext()) {
                        val builder = f7.i.a()
                        builder.w(cursor.getString(1))
                        builder.d = p7.a_2.b(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        // A null extras value stays null. Other text is Base64-decoded, which
                        // throws on malformed input, and the finally block still closes the
                        // cursor.
                        builder.c = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                        list.add(builder.f())
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            else -> {
                val event = value as p0_2
                // The log always says SESSION_START, whatever the event holds. The string becomes
                // bytes through the charset in qh.a_2.a.
                val encoded = q0_2.b.q(event)
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
                val bytes = encoded.toByteArray(qh.a_2.a)
                return bytes
            }
        }
    }

    override fun b(result: Any?) {
        // The activity result is not used.
    }

    override fun c(holder: ma.b_2) {}

    /**
     * The probe runs only when SDK_INT equals UPSIDE_DOWN_CAKE exactly; any lower or higher level
     * yields false.
     */
    override fun get(): Any {
        val condition = Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        val needsWorkaround = if (condition) {
            val testBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            // Bitmap.copy returns null for an unsupported conversion, so a null hardware copy of
            // the 1x1 ALPHA_8 bitmap means true. Both bitmaps are recycled.
            val hwBitmap = testBitmap.copy(Bitmap.Config.HARDWARE, false)
            testBitmap.recycle()
            val isNull = hwBitmap == null
            if (Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=$isNull")
            }
            hwBitmap?.recycle()
            isNull
        } else {
            false
        }
        return needsWorkaround
    }

    /**
     * Only a successful task acts: it fetches the ib.k_2 component, asks it for "firebase" and
     * passes that to com.bumptech.glide.d_2.a.
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val component = f9.g_2.c().b(ib.k_2::class.java) as ib.k_2
            val remoteConfig = component.b("firebase")
            com.bumptech.glide.d_2.a(remoteConfig)
        }
    }

    /**
     * Both branches ignore value and return a completed task holding null.
     */
    override fun then(value: Any?): Task<Any?> {
        when (kind) {
            7 -> {
                return Tasks.forResult(null)
            }
            else -> {
                return Tasks.forResult(null)
            }
        }
    }

    override fun onCanceled() {
    }

    /**
     * Only kind 23 logs the exception; other kinds drop it.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            23 -> {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
            }
            else -> {
                // Ignored.
            }
        }
    }
}
