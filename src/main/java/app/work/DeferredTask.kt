/*
 * Dispatches on an integer selector to one of many small actions. Each branch casts the single
 * untyped payload to the type it expects and returns either a computed value or Unit. Selectors 0
 * through 26 each have their own branch, and every other value falls through to the vault
 * callback. The kind and the payload type must therefore be chosen together, or the cast fails
 * with ClassCastException. Some branches only forward to a callback, runnable or callable; others
 * enqueue work inside a transaction, build database helpers or serial descriptors, or update
 * screen state.
 */
package app.work

import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import app.cache.CacheDelegate
import app.coroutines.ActionHandler
import app.coroutines.DatabaseHolder
import app.function.ResultSupplier
import app.lock.viewmodel.PatternLockViewModel
import app.mileza.listeners.MileZaAction
import app.mileza.listeners.MileZaCallback
import kotlinx.serialization.PolymorphicSerializer
import app.vault.VaultActionCallback
import com.torteren.antivirus.clean.aztac.core.utils.worker.CleanupWorker
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage.AppUsageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.fragments.pattern_lock.components.PatternLockState
import component.ComponentState
import component.ComponentStateHolder
import database.NamedDatabase
import descriptors.ContextualDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptors.DescriptorImpl
import descriptors.ObjectKindHolder
import descriptors.PolymorphicKindHolder
import dialogs.CleanupDialogManager
import ids.IdGenerator
import media.MediaLoader
import media.MediaSource
import owners.LifecycleHost
import owners.LifecycleHostObserver
import serialinternal.DescriptorUtils
import serialinternal.UnitDescriptorSource
import sqlite.FrameworkDatabaseOpenHelper
import sqlite.FrameworkSQLiteHelper
import kotlin.reflect.KType
import workutils.EnqueueHelper
import workutils.EnqueueUtils
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Runs one of several deferred actions on [payload], selected by [kind].
 */
internal class DeferredTask(
    val payload: Any?,
    val kind: Int
) : ResultSupplier {

    /**
     * Each call re-runs the selected branch and nothing is cached, so branches such as 5, 15 and
     * 16 build a new object every time.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val u = payload as WorkContinuationImpl
                val tag = EnqueueHelper.TAG
                val d = u.workManagerImpl
                // The continuation's own ids are copied into a set so they can be compared against
                // the prerequisite ids from newIdSet.
                val setOfPrerequisiteIds = HashSet<String>()
                setOfPrerequisiteIds.addAll(u.ids)
                val allPrerequisiteIds = WorkContinuationImpl.newIdSet(u)
                var hasCycles = true
                val prereqIterator = setOfPrerequisiteIds.iterator()
                // Walks the own ids. The loop stops early, with hasCycles still true, as soon as
                // one of them is found among the prerequisite ids; only a full pass with no match
                // clears the flag.
                do {
                    if (!prereqIterator.hasNext()) {
                        setOfPrerequisiteIds.removeAll(u.ids)
                        hasCycles = false
                        break
                    }
                } while (!allPrerequisiteIds.contains(prereqIterator.next()))
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($u)")
                }
                val g: WorkDatabase = d.workDatabase
                val a4 = d.configuration
                // The limit check and the enqueue share one transaction. setTransactionSuccessful
                // is reached only if neither call throws. endTransaction in finally then commits,
                // or rolls back after an exception, which still propagates to the caller.
                g.beginTransaction()
                var a5 = false
                try {
                    EnqueueUtils.checkLimits(g, a4, u)
                    a5 = EnqueueHelper.enqueueContinuation(u)
                    g.setTransactionSuccessful()
                } finally {
                    g.endTransaction()
                }
                // Scheduling runs only when enqueueContinuation reported true, and only after the
                // transaction has been closed.
                if (a5) {
                    Schedulers.schedule(a4, d.workDatabase, d.schedulers)
                }
                return Unit
            }
            1 -> {
                val l1 = payload as ViewModel
                // Returns the scope tied to this ViewModel, which is cancelled when the ViewModel
                // is cleared.
                return l1.viewModelScope
            }
            2 -> {
                val h = payload as DatabaseHolder
                // Example: an open database outside a transaction gives false. A closed database,
                // or an open one inside a transaction, gives true.
                return !((h.database.isOpen() && !h.database.inTransaction()))
            }
            3 -> {
                val c = payload as Callable<*>
                // Exceptions thrown by call() propagate unchanged to the caller of invoke.
                return c.call()
            }
            4 -> {
                val r = payload as Runnable
                r.run()
                return Unit
            }
            5 -> {
                val c0 = payload as ComponentState
                return ComponentStateHolder(c0)
            }
            6 -> {
                val oo = payload as DatabaseOpener
                // Passes SQLite's special in-memory name instead of a file name.
                return oo.open(":memory:")
            }
            7 -> {
                val t = payload as NamedDatabase
                return t.opener.open(t.name)
            }
            8 -> {
                val e = payload as PolymorphicSerializer<*>
                // The value returned for the polymorphic serial name and kind, with no element
                // descriptors, is wrapped together with the serializer's base class in a
                // ContextualDescriptor.
                val h = com.bumptech.glide.e_2.f("kotlinx.serialization.Polymorphic", PolymorphicKindHolder.kind, arrayOf<SerialDescriptor>(), ActionHandler(e, 4))
                val a = e.baseClass
                return ContextualDescriptor(h, a)
            }
            9 -> {
                val l = payload as ArrayList<*>
                // Only the first type in the list is used, and an empty list throws
                // IndexOutOfBoundsException.
                return (l[0] as KType).classifier
            }
            10 -> {
                val h = payload as DescriptorImpl
                return DescriptorUtils.combine(h, h.typeParameterDescriptors)
            }
            11 -> {
                val y = payload as LifecycleHost
                // A new observer is created and added on every call, so running this branch twice
                // registers two observers on the same lifecycle.
                val observer = LifecycleHostObserver(y, 0)
                y.lifecycle.addObserver(observer)
                return Unit
            }
            12 -> {
                val x0 = payload as UnitDescriptorSource
                return com.bumptech.glide.e_2.f("kotlin.Unit", ObjectKindHolder.kind, arrayOf<SerialDescriptor>(), ActionHandler(x0, 7))
            }
            13 -> {
                val wifi = payload as WifiInfoActivity
                // The flag is set before startActivity, so it is already true by the time the
                // activity hands over to the system Wi-Fi settings screen.
                wifi.pendingSetup = true
                wifi.startActivity(Intent("android.settings.WIFI_SETTINGS"))
                return Unit
            }
            14 -> {
                val mergedCleanupDialogManager = payload as CleanupDialogManager
                mergedCleanupDialogManager.handle()
                return Unit
            }
            15 -> {
                val h = payload as FrameworkDatabaseOpenHelper
                val name = h.name
                val helper: SQLiteOpenHelper
                // Example: with name "work.db" and useNoBackupDirectory true, the helper gets the
                // absolute path of work.db inside noBackupFilesDir. A null name, or the flag set
                // to false, passes h.name through unchanged.
                if (name != null && h.useNoBackupDirectory) {
                    val file = File(h.context.noBackupFilesDir, name)
                    helper = FrameworkSQLiteHelper(h.context, file.getAbsolutePath(), CacheDelegate(24), h.callback, h.allowDataLoss)
                } else {
                    helper = FrameworkSQLiteHelper(h.context, h.name, CacheDelegate(24), h.callback, h.allowDataLoss)
                }
                // Write-ahead logging is applied to the helper after construction, taken from the
                // holder's flag.
                helper.setWriteAheadLoggingEnabled(h.writeAheadLoggingEnabled)
                return helper
            }
            16 -> {
                val f = payload as MediaSource
                val c = MediaLoader(ActionHandler(f, 19))
                return c
            }
            17 -> {
                val l = payload as IdGenerator
                // Returns a fresh random UUID string on each call.
                return UUID.randomUUID().toString()
            }
            18 -> {
                val w = payload as CleanupWorker
                val c1 = w.updateDataBaseUseCase
                return Unit
            }
            19 -> {
                val appMangerActivity = payload as AppManagerActivity
                val constraintLayout = appMangerActivity.binding.loadingView.root as ConstraintLayout
                com.bumptech.glide.c_2.O(constraintLayout)
                val constraintLayout1 = appMangerActivity.binding.lyAppManager
                com.bumptech.glide.c_2.Q(constraintLayout1)
                return Unit
            }
            20 -> {
                val usageActivity = payload as AppUsageActivity
                val c = usageActivity.binding
                val constraintLayout = c.loadingView.root as ConstraintLayout
                com.bumptech.glide.c_2.O(constraintLayout)
                val c1 = usageActivity.binding
                val constraintLayout1 = c1.dataLayout
                com.bumptech.glide.c_2.Q(constraintLayout1)
                return Unit
            }
            21 -> {
                val batteryInfoActivity = payload as BatteryInfoActivity
                BatteryInfoActivity.DEFAULT_ID
                batteryInfoActivity.finish()
                return Unit
            }
            22 -> {
                val ar = payload as Array<Any?>
                return kotlin.jvm.internal.v_2.d(ar)
            }
            23 -> {
                val deviceInfoActivity = payload as DeviceInfoActivity
                DeviceInfoActivity.DEFAULT_ID
                deviceInfoActivity.finish()
                return Unit
            }
            24 -> {
                val m = payload as PatternLockViewModel
                val c1 = m.mutableState
                // Retry until the state update wins the compare-and-set
                while (true) {
                    val o = c1.value
                    // copy(true) builds a new state with its first parameter set to true. The
                    // unchanged original is what compareAndSet compares against, so a concurrent
                    // change makes the set fail and the loop retries with the newer value.
                    val r = (o as PatternLockState).copy(true)
                    val x = c1.compareAndSet(o, r)
                    if (x) break
                }
                return Unit
            }
            25 -> {
                val mileZaAction = payload as MileZaAction
                mileZaAction.invoke()
                return Unit
            }
            26 -> {
                val mileZaCallback = payload as MileZaCallback
                mileZaCallback.invoke()
                return Unit
            }
            else -> {
                // Any kind outside 0 to 26, including negative values, lands here.
                val vaultActionCallback = payload as VaultActionCallback
                vaultActionCallback.invoke()
                return Unit
            }
        }
    }
}
