/*
 * Drives the app locker under Robolectric: a shadow package manager supplies one launchable app,
 * the pattern lock and security question are filled in through views and view models, and the
 * home's All and Locked tabs are polled until their lists bind. The first test follows the
 * first-run path and checks the result in three places: the started monitor service, LockAppCache
 * and the locked rows in Room. The second starts as a returning user and checks that the Locked
 * tab refreshes after an app is locked from All. The polling loops mix main-looper idling with
 * short sleeps because list loading and database writes finish off the main thread.
 */
package applocker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cache.LockAppCache
import app.lock.viewmodel.AppLockViewModel
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.data.services.app_locker_service.ListenService
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_locker.AppLockerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lockscreen.PatternLockFragment
import lockscreen.SecurityQuestionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import storage.TransactionRunner
import storage.readLockedApps
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLockerTest {

    /** A launchable "com.example.chat", the app the tests lock. */
    private fun installChat(app: Context) {
        // The app is registered both as an installed package and as a launcher activity, which is
        // what a query for launchable apps returns.
        val chat = ApplicationInfo().apply { packageName = "com.example.chat" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = chat.packageName; applicationInfo = chat })
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = chat.packageName; name = "Main"; applicationInfo = chat } })
    }

    /** The first row of the home's [tab] list, once the list has bound it, or null. */
    private fun firstRow(home: AppLockerHomeFragment, tab: String): RecyclerView.ViewHolder? {
        // Up to 40 rounds of 100 ms looper time and a 50 ms sleep, about 6 s, returning as soon as
        // the tab fragment, its list and row 0 all exist.
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Tab fragments are looked up by tag in the home's child fragment manager; these tests
            // use "f0" for All and "f1" for Locked.
            home.childFragmentManager.findFragmentByTag(tab)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.findViewHolderForAdapterPosition(0)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * A first pattern and security question set (under the locker's keys), the All tab lists the
     * installed app and starts the monitor; tapping the row asks for drawing over apps, and once that
     * is granted locks the app in Room and in the monitor's cache. Unlocking it from the Locked tab
     * empties that tab and puts it back on All once.
     */
    @Test
    fun tappingAnAppLocksItAndTheAllTabStartsTheMonitor() {
        val app = RuntimeEnvironment.getApplication()
        installChat(app)
        // The first pattern, drawn twice, and a security question lead on to the home.
        val activity = Robolectric.buildActivity(AppLockerActivity::class.java).setup().get()
        val lock = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PatternLockFragment
        // The first pattern is drawn twice, to set and to confirm it; cells 0, 1, 2 and 5 give the
        // pin "0125" asserted below.
        repeat(2) { lock.viewModel().eventHandler.canSelect(arrayListOf(0, 1, 2, 5)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val question = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SecurityQuestionFragment).requireView()
        // Opens the question picker, picks the first question and types the answer before
        // continuing.
        question.findViewById<View>(R.id.ly_question_input).performClick()
        question.findViewById<View>(R.id.ques_1).performClick()
        question.findViewById<EditText>(R.id.edt_answer).setText("Rex")
        question.findViewById<View>(R.id.btn_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
        // Comparing a pair reports both values in one failure message.
        assertEquals("0125" to "Rex", prefs.getString("mainPinCode", "") to prefs.getString("isSecurityQuestionAnswer", ""))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is AppLockerHomeFragment)

        var row: RecyclerView.ViewHolder? = null
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Looked up across the whole activity; at this point the only list expected is the All
            // tab's.
            row = activity.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)
            if (row != null) break
            Thread.sleep(50)
        }
        // A further 1.5 s of looper time lets delayed work from the All tab run before the started
        // service is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(ListenService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        // Clearing the cache first means a non-null instance later can only come from this lock.
        LockAppCache.instance = null
        row!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Walks the activities started for result until it reaches the overlay-permission request;
        // first() throws if there is none.
        val ask = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION }
        // Without overlay permission the tap only asks for it, so nothing is cached yet.
        assertEquals(null, LockAppCache.instance)
        ShadowSettings.setCanDrawOverlays(true)
        // The permission is granted before the result is delivered, so the result handler sees it
        // granted and goes on to lock the app.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(LockAppCache.instance!!.lockedApps.containsKey("com.example.chat"))
        val db = ViewModelProvider(activity)[AppLockViewModel::class.java].dao.database
        var locked = emptyList<String>()
        // Locked rows are written asynchronously, so this reads them up to 50 times on the IO
        // dispatcher with 100 ms of looper time between reads.
        for (i in 0 until 50) {
            locked = runBlocking(Dispatchers.IO) { TransactionRunner.performBlocking(db, true, false) { readLockedApps(it) } }
            if (locked.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(listOf("com.example.chat"), locked)

        activity.findViewById<View>(R.id.tabBlocked).performClick()
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as AppLockerHomeFragment
        // Clicking the locked row on the Locked tab unlocks the app.
        firstRow(home, "f1")!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val state = ViewModelProvider(activity)[AppLockViewModel::class.java].uiState.value
        // After unlocking, the app must leave the Locked list and appear exactly once in All; a
        // duplicate would show as two entries.
        assertEquals(emptyList<String>(), state.lockedAppsList.map { it.pkgName })
        assertEquals(listOf("com.example.chat"), state.allAppsList.map { it.pkgName })
    }

    /** An app locked from the All tab shows on the Locked tab, also when that tab was open before. */
    @Test
    fun anAppLockedAfterOpeningTheLockedTabIsListedThere() {
        val app = RuntimeEnvironment.getApplication()
        installChat(app)
        // Pin, question and answer are already stored, so one drawn pattern leads straight to the
        // home.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putString("mainPinCode", "0125")
            .putString("isSecurityQuestion", "Pet?").putString("isSecurityQuestionAnswer", "cat").commit()
        // Overlay permission is granted up front so the tap locks at once instead of asking.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(AppLockerActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PatternLockFragment)
            .viewModel().eventHandler.canSelect(arrayListOf(0, 1, 2, 5))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as AppLockerHomeFragment

        activity.findViewById<View>(R.id.tabBlocked).performClick()
        // Nothing is locked yet, so the Locked tab never binds row 0 and the poll runs out and
        // returns null.
        assertEquals(null, firstRow(home, "f1"))
        activity.findViewById<View>(R.id.tabAll).performClick()
        firstRow(home, "f0")!!.itemView.performClick()
        activity.findViewById<View>(R.id.tabBlocked).performClick()
        // The Locked tab opened earlier must pick up the new lock; a list that was not refreshed
        // would stay empty.
        assertTrue(firstRow(home, "f1") != null)
    }
}
