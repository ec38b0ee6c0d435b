package app.lock.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.LockAppCache
import app.dao.AppLockDao
import app.database.runInTransaction
import app.model.LockedApps
import app.cleaner.model.LockAppModel
import com.torteren.antivirus.clean.aztac.presentation.ui.fragments.app_locker.components.LockerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import android.app.Activity
import androidx.room.util.performSuspending
import storage.readLockedApps
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Items move between allAppsList and lockedAppsList by index, and each change updates the UI
 * state, LockAppCache and the database.
 */
class AppLockViewModel(
    val dao: AppLockDao
) : ViewModel() {

    private val mutableState = MutableStateFlow(LockerState())
    private val _state = mutableState.asStateFlow()

    /** The state itself, as the list loaders update it, and its read-only view. */
    val state get() = mutableState
    val uiState get() = _state

    /** The apps each locker tab lists: the unlocked ones, the locked ones. */
    val allApps = _state.map { it.allAppsList }
    val lockedApps = _state.map { it.lockedAppsList }

    /** Fills the unlocked list with the installed apps, unless [current] already holds some. */
    suspend fun loadAllApps(current: List<LockAppModel>, activity: Activity) =
        LoadLockedAppsCoroutine(current, activity, this).invoke()

    /** Fills the locked list from the stored package names that are still installed. */
    suspend fun loadLockedApps(activity: Activity) {
        val names = performSuspending(dao.database, true, false) { readLockedApps(it) }
        FilterInstalledPackagesCoroutine(this, activity).invoke(names)
    }

    /** Lock or unlock an app by index safely */
    fun setLockState(clickedPosition: Int, isLock: Boolean) = viewModelScope.launch {
        val currentState = _state.value
        if (isLock) {
            val allApps = currentState.allAppsList
            if (clickedPosition < 0 || clickedPosition >= allApps.size) {
                return@launch
            }

            val lockApp = allApps[clickedPosition]
            // The locked app leaves allAppsList here and joins lockedAppsList with isLock set to true.
            val updatedAllApps = allApps.toMutableList().apply { removeAt(clickedPosition) }

            mutableState.update { it.copy(allAppsList = updatedAllApps, lockedAppsList = it.lockedAppsList + lockApp.copy(locked = true)) }

            // single global LockAppCache
            if (LockAppCache.instance == null) {
                val cache = LockAppCache()
                cache.lockedApps = HashMap()
                LockAppCache.instance = cache
            }
            LockAppCache.instance!!.lockedApps[lockApp.pkgName] = "1235"

            val lockAppEntity = LockedApps().apply { pkgName = lockApp.pkgName }
            // The in-memory cache changes before the database write, so it holds the new lock even
            // if the write fails.
            runInTransaction(dao.database, false, true) {
                dao.insertInLocked(lockAppEntity)
            }

        } else {
            val lockedApps = currentState.lockedAppsList
            if (clickedPosition < 0 || clickedPosition >= lockedApps.size) {
                return@launch
            }

            val appToUnlock = lockedApps[clickedPosition]
            val appWithIcon = LockAppModel(
                appName = appToUnlock.appName,
                pkgName = appToUnlock.pkgName,
                icon = appToUnlock.icon,
                locked = false,
                priorities = appToUnlock.priorities
            )

            // The unlocked app leaves lockedAppsList and goes back to the top of allAppsList, with
            // isLock set to false.
            val updatedAllApps = _state.value.allAppsList.toMutableList().apply { add(0, appWithIcon) }
            val updatedLockedApps = lockedApps.toMutableList().apply { removeAt(clickedPosition) }

            mutableState.update { it.copy(allAppsList = updatedAllApps, lockedAppsList = updatedLockedApps) }

            if (LockAppCache.instance == null) {
                val cache = LockAppCache()
                cache.lockedApps = HashMap()
                LockAppCache.instance = cache
            }
            LockAppCache.instance!!.lockedApps.remove(appToUnlock.pkgName)

            // persist in DB
            runInTransaction(dao.database, false, true) {
                dao.deleteLocked(appToUnlock.pkgName)
            }
        }
    }
}
