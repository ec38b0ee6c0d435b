/*
 * Zero-argument counterpart of ActionFunction: kind selects a branch of invoke, and first and
 * second hold the values that branch casts and uses. Branches update the junk cleaner screen,
 * release registrations such as network callbacks, constraint listeners and a screen receiver,
 * pass DeferredTasks to the WorkManager database's o, build serialization descriptors and
 * alternative-name maps, fill a Koin single-instance holder, or post a DispatchRunnable with an
 * Intent to the main thread. Kinds 4 and 8 return what they build, and the others return Unit. A
 * kind outside 0 to 12 falls to the DuplicateFilesActivity branch.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.d1_2
import app.base.HomeFragment
import app.dispatch.DispatchRunnable
import app.media.adapter.DuplicateGroupViewHolder
import app.media.adapter.MediaSelectionAdapter
import app.scan.ui.ScreenBinding
import app.ui2.ToolsFragment
import app.work.DeferredTask
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import java.util.LinkedHashMap
import java.util.UUID

class ActionSupplier(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val binding = first as com.torteren.antivirus.clean.aztac.databinding.ActivityJunkCleanerBinding
                val activity = second as JunkCleanerActivity
                binding.txtJunkFound.setTextColor(ContextCompat.getColor(activity.context(), R.color.new_ui_green))
                // The five category line views go in as one collection together with
                // junkCleanItems, and JunkCleanerAction(activity, 1) is handed to
                // removeCategoriesAnimated.
                activity.removeCategoriesAnimated(
                    v9.t1_2.s(binding.junkWithLineView, binding.temporaryWithLineView, binding.cacheLayoutWithLineView, binding.residualWithLineView, binding.emptyFilesLineView),
                    binding.junkCleanItems, JunkCleanerAction(activity, 1))
                return Unit
            }
            1 -> {
                val constraintController = first as ActionFunction
                val connectivityManager = second as ConnectivityManager
                // This branch changes the shared tracker collection d3.j.c only while holding the
                // d3.j.b lock.
                synchronized(d3.j.b) {
                    val trackers = d3.j.c
                    trackers.remove(constraintController)
                    // Only the removal that empties the collection unregisters the shared callback
                    // d3.j.a and resets d3.j.f and d3.j.d to null and d3.j.e to false; earlier
                    // removals leave it registered.
                    if (trackers.isEmpty()) {
                        z2.v_2.e().a(d3.n_2.a, "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(d3.j.a)
                        d3.j.f = null
                        d3.j.d = null
                        d3.j.e = false
                    }
                }
                return Unit
            }
            2 -> {
                val it = first as controllers.ConstraintController
                val workConstraintsTracker = second as controllers.ControllerListener

                val tracker = it.a

                synchronized(tracker.c) {
                    // d() runs only when this listener was present and was the last one, so
                    // removing an absent listener, or removing one twice, does not call it again.
                    if (tracker.d.remove(workConstraintsTracker) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }

                return Unit
            }
            3 -> {
                val activity = first as Activity
                val receiver = second as receivers.ScreenStateReceiver
                activity.unregisterReceiver(receiver)

                return Unit
            }
            4 ->{
                val enum = first as hi.y_2
                val serialName = second as String
                val elementNames = enum.a
                val elementCount = elementNames.size
                // The descriptor is sized from the element list before any element is added: with
                // three entries it gets count 3, then their names in list order, each with false.
                val serialDescriptorImpl: hi.b1 = hi.x_2(serialName, elementCount)

                elementNames.forEach { element -> serialDescriptorImpl.k(element.name, false) }

                return serialDescriptorImpl
            }

            5 -> {
                val singleInstanceHolder = first as hj.b_2
                val context = second as d1_2
                // When the holder's b is already set, creation is skipped; the branch returns
                // Unit, not the instance.
                var t: Any? = singleInstanceHolder.b

                if (t == null) {
                    if (t == null) {
                        val logger = context.b as org.koin.core.logger.Logger
                        val factory = singleInstanceHolder.a
                        logger.n("| (+) '$factory'")
                        t = try {
                            // When context.d is null, a fresh ParametersHolder is used instead.
                            val instanceContext = context.d as org.koin.core.parameter.ParametersHolder? ?: org.koin.core.parameter.ParametersHolder()
                            factory.c.invoke(context.c as org.koin.core.scope.Scope, instanceContext)
                        } catch (e: Exception) {
                            // Frames are kept only up to the first whose class name contains
                            // sun.reflect: for frames A, B, a sun.reflect frame, then C, only A
                            // and B are printed.
                            val stack = e.toString() + "\n\t" + e.stackTrace.takeWhile { !it.className.contains("sun.reflect") }.joinToString("\n\t")
                            logger.s(org.koin.core.logger.Level.ERROR, "* Instance creation error : could not create instance for '$factory': $stack")
                            // The failure is logged at ERROR and rethrown wrapped, so b stays null
                            // and a later call tries creation again.
                            throw org.koin.core.error.InstanceCreationException("Could not create instance for '$factory'", e)
                        }
                    } else if (t == null) { throw IllegalStateException("Single instance created couldn't return value") }
                    singleInstanceHolder.b = t
                }
                return Unit
            }
            6-> {
                val dao = first as androidx.work.impl.WorkManagerImpl
                val tag = second as String
                val db = dao.e
                // Kinds 6 and 7 share a pattern: a task is wrapped in DeferredTask with 4 and
                // passed to the database's o, then a3.l_2.b is called with dao.d, the database and
                // dao.g.
                db.o(DeferredTask(com.vungle.ads.internal.downloader.h_2(db, tag, dao, 6), 4))
                a3.l_2.b(dao.d, db, dao.g)
                return Unit
            }
            7 ->{
                val dao = first as androidx.work.impl.WorkManagerImpl
                val id = second as UUID
                val db = dao.e
                // Here the task is DispatchRunnable kind 1 carrying the UUID; dao.e below is the
                // same database held in db.
                db.o(DeferredTask(DispatchRunnable(1, dao, id), 4))
                a3.l_2.b(dao.d, dao.e, dao.g)
                return Unit
            }
            8 ->{
                val descriptor = first as kotlinx.serialization.descriptors.SerialDescriptor
                val json = second as kotlinx.serialization.json.Json
                val map = LinkedHashMap<String, Int>()
                ji.m_2.m(descriptor, json)
                for (index in 0 until descriptor.e()) {
                    // Only elements with exactly one JsonNames annotation contribute. Elements with
                    // none, or with several, add no names.
                    descriptor.g(index).filterIsInstance<kotlinx.serialization.json.JsonNames>().singleOrNull()?.names?.forEach { s ->
                        val hasSuggestion = descriptor.d() == fi.k_2.e
                        val itemKind = if (hasSuggestion) "enum value" else "property"

                        // Names must be unique across the whole descriptor: element 0 with names a
                        // and b followed by element 2 with b throws on b, naming elements 2 and 0.
                        // A name repeated within one element's annotation also throws, naming that
                        // element twice.
                        if (map.containsKey(s)) throw kotlinx.serialization.SerializationException(
                            "The suggested name '$s' for $itemKind ${descriptor.f(index)} is already one of the names for $itemKind ${descriptor.f(
                                map.getValue(s)
                            )} in $descriptor"
                        )

                        map[s] = index
                    }
                }

                // An empty result is replaced by emptyMap, so callers get the shared empty
                // instance rather than the LinkedHashMap.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            9 ->{
                val holder = first as DuplicateGroupViewHolder
                val adapter = second as MediaSelectionAdapter
                // The set's checkbox is refreshed before the adapter reports the whole selection.
                holder.updateSetCheck()
                adapter.collectSelected()
                return Unit
            }
            10 ->{
                val connectivityManager = first as ConnectivityManager
                val networkCallback = second as constraints.NetworkStateCallback
                connectivityManager.unregisterNetworkCallback(networkCallback)
                return Unit
            }
            11->{
                val binding = first as HomeFragment
                val intent = second as Intent

                // A new main-looper Handler is made on each call, so DispatchRunnable kind 10 with
                // the fragment and intent runs on the main thread after 10 ms, whatever thread
                // invokes this.
                val mainHandler = Handler(Looper.getMainLooper())

                mainHandler.postDelayed(DispatchRunnable(10, binding, intent), 10)
                return Unit
            }
            12->{
                val binding = first as ToolsFragment
                val intent = second as Intent

                val mainHandler = Handler(Looper.getMainLooper())

                mainHandler.postDelayed(DispatchRunnable(20, binding, intent), 10)
                return Unit
            }
            else->{
                // Any kind outside 0 to 12 lands here and posts DispatchRunnable kind 24 with the
                // activity and intent after the same 10 ms delay.
                val activity = first as DuplicateFilesActivity
                val intent = second as Intent

                val mainHandler = Handler(Looper.getMainLooper())

                mainHandler.postDelayed(DispatchRunnable(24, activity, intent), 10)
                return Unit
            }

        }
    }
}
