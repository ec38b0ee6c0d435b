/*
 * Bundles unrelated single-argument actions into one callable type: kind picks a branch of invoke,
 * first and second hold values captured when the action is built, and p arrives at call time. Most
 * branches take an androidx.sqlite connection and write a WorkManager or app entity through a DAO
 * or a prepared statement. The rest update junk-cleaner progress, forward a constraints state to a
 * channel, cache a config string, request an overlay permission, sync a selection toolbar, or pass
 * a runnable to removeCallbacks. Each branch casts its values, so a kind that does not match its
 * captured types fails with ClassCastException only when invoked.
 */
package app.tasks

import aa.AdItemBinding
import android.database.SQLException
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import app.billing.ColorPalettes
import app.cache.CacheDelegate
import app.cleaner.model.SizeState
import app.model.LockedApps
import app.model.NotificationModel
import app.provider.ProviderType
import app.scan.ui.ScreenBinding
import app.vault2.MileZaHomeFragment
import app.work.TopBarBinding
import applocker.AllAppsFragment
import applocker.AppLockNavigator
import com.google.common.util.concurrent.n0
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import ka.ConfigCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob
import ud.AlertDao
import ud.AppLockDao
import ud.AppLockUpdater

class ActionFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Returns Unit from most branches, but kind 10 returns null and kind 6 returns whatever
     * z2.d0_2.s gives for the connection, so callers must not assume a fixed result type.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = first as ScreenBinding
                val activity = second as JunkCleanerActivity
                val it = p as Int
                binding.loadingBar.setProgress(it)
                activity.updateProgressColor(
                    it,
                    wg.l_2.Y(ColorPalettes.redToGreenColors)
                )
                return Unit
            }

            1 -> {
                // The job is cast as CompletableJob but held as Job; its a(null) call runs before
                // the state p is handed to the producer's send channel through d.
                val constraintController: Job = first as CompletableJob
                val job = second as kotlinx.coroutines.channels.ProducerScope<Any?>
                constraintController.a(null)
                (job as kotlinx.coroutines.channels.SendChannel<Any?>).d(p as androidx.work.impl.constraints.ConstraintsState)
                return Unit
            }

            2 -> {
                // Kinds 2 to 5, 8 and 9 share one shape: the DAO's b field receives the connection
                // taken from p and the captured entity, so the connection comes from the caller
                // and is not opened here.
                val systemIdInfoDao_Impl = first as androidx.work.impl.model.DependencyDao_Impl
                val wrapper = second as androidx.work.impl.model.Dependency
                val conn = p as androidx.sqlite.SQLiteConnection
                systemIdInfoDao_Impl.b.p(conn, wrapper)
                return Unit
            }

            3 -> {
                val workNameDao_Impl = first as androidx.work.impl.model.PreferenceDao_Impl
                val entity = second as androidx.work.impl.model.Preference
                val conn = p as androidx.sqlite.SQLiteConnection
                workNameDao_Impl.b.p(conn, entity)
                return Unit
            }

            4 -> {
                val workProgressDao_Impl = first as androidx.work.impl.model.SystemIdInfoDao_Impl
                val entity = second as androidx.work.impl.model.SystemIdInfo
                val conn = p as androidx.sqlite.SQLiteConnection
                workProgressDao_Impl.b.p(conn, entity)
                return Unit
            }

            5 -> {
                val prerequisiteDao_Impl = first as androidx.work.impl.model.WorkNameDao_Impl
                val entity = second as androidx.work.impl.model.WorkName
                val conn = p as androidx.sqlite.SQLiteConnection
                prerequisiteDao_Impl.b.p(conn, entity)
                return Unit
            }

            6 -> {
                val workState = first as androidx.work.WorkInfo.State
                val id = second as String
                val conn: androidx.sqlite.SQLiteConnection = p as androidx.sqlite.SQLiteConnection
                // The converted integer of workState is bound at index 1 and id at index 2,
                // matching the two placeholders in order.
                val _stmt: androidx.sqlite.SQLiteStatement = conn.O("UPDATE workspec SET state=? WHERE id=?")
                try {
                    val _tmp: Int = b2.a0_2.E(workState)
                    _stmt.c(1, _tmp)
                    _stmt.z(2, id)
                    _stmt.M()
                    // The result of s is returned from inside try, yet finally still closes the
                    // statement before the value leaves the method.
                    return z2.d0_2.s(conn)
                } finally {
                    _stmt.close()
                }
            }

            7 -> {
                val output = first as androidx.work.Data
                val id = second as String
                val conn: androidx.sqlite.SQLiteConnection = p as androidx.sqlite.SQLiteConnection
                val _stmt: androidx.sqlite.SQLiteStatement = conn.O("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // Data is turned into a byte array for the output column; unlike kind 6, this
                    // branch returns Unit after finally closes the statement.
                    val _tmp: ByteArray = ui.l_2.t(output)
                    _stmt.d(1, _tmp)
                    _stmt.z(2, id)
                    _stmt.M()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            8 -> {
                val tag = first as androidx.work.impl.model.WorkSpecDao_Impl
                val workTag = second as androidx.work.impl.model.WorkSpec
                val it1 = p as androidx.sqlite.SQLiteConnection
                tag.b.p(it1, workTag)
                return Unit
            }

            9 -> {
                val it = first as androidx.work.impl.model.WorkTagDao_Impl
                val workDep = second as androidx.work.impl.model.WorkTag
                val it1 = p as androidx.sqlite.SQLiteConnection
                it.b.p(it1, workDep)
                return Unit
            }
            10 -> {
                val configCache = first as ConfigCache
                val ioException = second as String
                // The string goes into the prefs under ConfigCache.configKey first, then the same
                // prefs and string go to cacheValue; this branch returns null instead of Unit.
                val nr: app.prefs.MutablePrefs = p as app.prefs.MutablePrefs
                nr.d(ConfigCache.configKey, ioException)
                configCache.cacheValue(nr, ioException)
                return null
            }
            11 ->{
                val applockfragment = first as AllAppsFragment
                val bundle = second as AppLockNavigator
                val permission = p as Int

                // Only the value 1 leads to an overlay permission request, with a CacheDelegate
                // built from the navigator and 29 as its callback; any other value does nothing.
                if (permission == 1) {
                    val callback = CacheDelegate(bundle,29)

                    applockfragment.requestPermission(
                        ProviderType.OVERLAY,
                        callback
                    )
                }
                return Unit
            }
            12 ->{
                val binding = first as AdItemBinding
                val adapter = second as MileZaHomeFragment
                val state = p as SizeState

                // Any selection swaps which of checkAllLayout and trashIcon gets Q and which gets
                // O; with zero selected the pairing is reversed.
                if (state.selected > 0) {
                    com.bumptech.glide.c_2.Q((binding.topBar as TopBarBinding).checkAllLayout as LinearLayout)
                    com.bumptech.glide.c_2.O((binding.topBar as TopBarBinding).trashIcon as ImageView)
                } else {
                    com.bumptech.glide.c_2.O((binding.topBar as TopBarBinding).checkAllLayout as LinearLayout)
                    com.bumptech.glide.c_2.Q((binding.topBar as TopBarBinding).trashIcon as ImageView)
                }

                // True only when every item is selected and there is at least one: 3 of 3 gives
                // true, 2 of 3 gives false, and 0 of 0 gives false, so an empty list never shows a
                // checked box.
                adapter.isVaultReady = state.selected == state.total && state.total > 0

                ((binding.topBar as TopBarBinding).checkBox as CheckBox).isChecked = adapter.isVaultReady
                return Unit
            }
            13 ->{
                val lockedapp = first as AppLockDao
                val lockedApps = second as LockedApps
                val conn: androidx.sqlite.SQLiteConnection = p as androidx.sqlite.SQLiteConnection
                // The adapter's b part makes the insert attempt, and its c part, an
                // AppLockUpdater, binds the fallback update.
                val upsertAdapter: androidx.room.EntityUpsertAdapter<*> = lockedapp.upsertAdapter
                try {
                    (upsertAdapter.b as androidx.room.EntityInsertAdapter<Any?>).p(conn, lockedApps)
                }
                catch (e: SQLException) {
                    // An exception without a message cannot be classified, so it is rethrown
                    // unchanged, as is any exception whose message matches none of the three
                    // checks below.
                    val message = e.message ?: throw e
                    // On a uniqueness conflict the row already exists and is updated instead
                    if (!message.contains("unique", ignoreCase = true) &&
                                !message.contains("2067") &&  // SQLITE_CONSTRAINT_UNIQUE
                                !message.contains("1555")  // SQLITE_CONSTRAINT_PRIMARYKEY
                    ) { throw e }
                    val _tmp = upsertAdapter.c as AppLockUpdater
                    val _stmt: androidx.sqlite.SQLiteStatement = conn.O("UPDATE `LockedApps` SET `pkgName` = ? WHERE `pkgName` = ?")
                    // use closes the update statement even when bind or M throws.
                    _stmt.use {
                        _tmp.bind(_stmt, lockedApps)
                        _stmt.M()
                    }
                    z2.d0_2.s(conn)
                }
                return Unit
            }
            14 -> {
                val alertdao = first as AlertDao
                val notif = second as NotificationModel
                val conn: androidx.sqlite.SQLiteConnection = p as androidx.sqlite.SQLiteConnection
                // No conflict handling here: any exception from p reaches the caller unchanged.
                alertdao.insertAdapter.p(conn, notif)
                return Unit
            }
            else -> {
                // Every kind outside 0 to 14 reaches this branch, which expects a CompatExecutor
                // and an n0 and passes worker to removeCallbacks on the executor's c.
                val repository = first as executors.CompatExecutor
                val worker = second as n0
                repository.c.removeCallbacks(worker)
                return Unit
            }
        }
    }
}
