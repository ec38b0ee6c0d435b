/*
 * Drives a screen-time screen: a daily or weekly bar chart, two three-item app lists (one with
 * report type COUNT) and a full-list panel. onCreate builds the binding through bindLayout and
 * posts a startup runnable. setupViews, which onResume also runs once usage-stats access reports
 * MODE_ALLOWED, wires adapters and listeners, starts the cancellable usage job and opens the daily
 * period. showPeriod reuses stored daily or weekly results or starts a background thread whose
 * listener delivers them, and updateChart and showUsageChart lead into setupChart. showUsages
 * stores the app list in the companion field, which showSeeAll later reads, and isSeeAllShown
 * makes onBack close that panel before leaving.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage

import adapters.AppReportAdapter
import ads.AdsConfig
import android.app.AppOpsManager
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tasks.InjectableActivity
import base.ContextListener
import cache.CacheHolder
import callbacks.AdCallback
import ui.handlers.AppUsageAxisFormatter
import callbacks.DailyUsageListener
import ui.handlers.PeriodToggleListener
import callbacks.StartupRunnable
import ui.handlers.UsageClickListener
import ui.handlers.UsageDataListener
import callbacks.UsageItemsRunnable
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.torteren.antivirus.clean.aztac.R
import dagger.hilt.android.AndroidEntryPoint
import app.scan.ui.ChartLayoutBinding
import app.scan.ui.LoadingLayoutBinding
import app.premium.MultiTypeHandler
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.coroutines.ActionHandler
import app.coroutines.ActivityDelaySuspendLambda
import models.ChartPeriod
import models.TimeMode
import app.vault.ObserverDelegate
import permission.NoPermissionBinding
import app.ui.ScopedAction
import app.work.TopBarBinding
import usagestats.ChartColors
import app.files.DailyUsageThread
import usagestats.UsageCache
import usagestats.UsageQuery
import app.files.WeeklyUsageThread
import utils.AppState
import app.billing.TimeFormatter

@AndroidEntryPoint
class AppUsageActivity : InjectableActivity(3) {
    init {
        // Cleared here, before the context-available listener is registered, so that listener runs
        // with the flag still false.
        injected = false
        addOnContextAvailableListener(ContextListener(this, 15))
    }

    /**
     * Assigned in onCreate before setContentView, and every other method reads views through it,
     * so none of them may run before onCreate.
     */
    lateinit var binding: ChartLayoutBinding

    @Inject
    lateinit var appsReportAdapter: AppReportAdapter

    /**
     * Injected separately from appsReportAdapter so the two lists keep their own submitted items;
     * setupViews sets only this one to TimeMode.COUNT.
     */
    @Inject
    lateinit var countReportAdapter: AppReportAdapter

    /**
     * Reused by showSeeAll for both lists' full views, with its reportType switched on each call.
     */
    @Inject
    lateinit var seeAllAdapter: AppReportAdapter

    /**
     * Used only by onResume to recheck the usage-stats permission.
     */
    @Inject
    lateinit var opsManager: AppOpsManager

    /**
     * Set by showSeeAll and cleared by onBack, so the first back press closes the full list and
     * does not leave the screen.
     */
    var isSeeAllShown = false
    /**
     * Shown through TimeFormatter.formatDuration whenever the daily period is shown and
     * dailyUsages is not empty.
     */
    var dailyAverageTime = 0L
    /**
     * Read by setupViews, which colors the daily label with it and the weekly label with
     * unselectedColor, so both must be resolved first.
     */
    @JvmField var selectedColor = 0
    @JvmField var unselectedColor = 0
    /**
     * Checked only in onResume, which clears it once the permission check passes.
     */
    var waitingForPermission = false
    var isLoaded = false
    /** Set once the usage screen's scanning interstitial has been asked for. */
    var interstitialShown = false
    /**
     * Kept so onBack can cancel the job started in setupViews before the interstitial is
     * requested.
     */
    var usageJob: Job? = null
    /**
     * An empty list makes showPeriod start DailyUsageThread; a non-empty one makes it reuse the
     * stored data.
     */
    var dailyUsages: List<UsageStat> = emptyList()
    var weeklyUsages: List<UsageStat> = emptyList()
    /**
     * Nullable, but setupChart asserts it non-null with !!, so setting it to null makes the next
     * setupChart throw.
     */
    var dailyValues: ArrayList<Int?>? = ArrayList()
    /**
     * Built from dailyValues only while empty, so entries set by showUsageChart take precedence.
     */
    var chartEntries: ArrayList<BarEntry> = ArrayList()
    /**
     * Filled once by setupChart, then kept for later redraws.
     */
    var chartLabels: ArrayList<String> = ArrayList()
    var dailyChartItems: ArrayList<Any> = ArrayList()
    /**
     * The weekly branch of showPeriod tests this list, not weeklyUsages, to decide between reuse
     * and reloading.
     */
    @JvmField var weeklyChartItems: ArrayList<Any> = ArrayList()

    /**
     * Reruns the whole setup only when the flag is set and usage-stats access now returns
     * MODE_ALLOWED; any other mode leaves the screen as it was.
     */
    override fun onResume() {
        super.onResume()
        if (waitingForPermission) {
            val context = hostActivity()
            val result = opsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            if (result == AppOpsManager.MODE_ALLOWED) {
                waitingForPermission = false
                setupViews()
                return
            }
        }
    }

    /**
     * Closing the full list undoes the two visibility calls made by showSeeAll, in reverse, and
     * returns before the job is cancelled or an ad is requested.
     */
    override fun onBack() {
        if (isSeeAllShown) {
            isSeeAllShown = false
            c_2.O(binding.lySeeAll)
            c_2.Q(binding.dataLayout)
            return
        }
        val job = usageJob
        job?.cancel()
        adManager().showInterstitial("APP_USAGE_BACK_INTERSTITIAL_KEY",
            hostActivity(), AdsConfig.appUsageBackInterstitial,
            AdCallback(this)
        )
    }

    /**
     * A null list shows "(0)" in both headers and gives both adapters an empty list; a list of 12
     * shows "(12)" in each and submits its first three items. The full list goes into the
     * companion field for showSeeAll. Any exception thrown while doing this is caught and dropped.
     */
    fun showUsages(list: List<UsageStat>?, type: ChartPeriod) {
        try {
            appUsageList = list
            binding.ttlAppsTime.text = "(" + (list?.size ?: 0) + ")"
            appsReportAdapter.submitList(list?.take(3) ?: emptyList())
            binding.ttlAppsCount.text = "(" + (list?.size ?: 0) + ")"
            countReportAdapter.submitList(list?.take(3) ?: emptyList())
        } catch (_: Exception) {
        }
    }

    /**
     * Both branches set the title and description first, so the headings change at once even while
     * data is still loading.
     */
    fun showPeriod(period: ChartPeriod) {
        when (period) {
            ChartPeriod.DAILY -> {
                binding.typeTitle.text = getString(R.string.daily_screen_time)
                binding.typeDesc.text = getString(R.string.daily_screen_time_desc)

                // Cached path: the stored average and chart items are shown again, and updateChart
                // redraws the bars from dailyUsages.
                if (dailyUsages.isNotEmpty()) {
                    binding.averageScreenTime.text = TimeFormatter.formatDuration(dailyAverageTime)
                    val items = dailyChartItems
                    hostActivity().runOnUiThread(UsageItemsRunnable(this, items, 1))
                    updateChart(dailyUsages)
                } else {
                    // CacheHolder.instance is created lazily before the thread starts, and an
                    // existing one is kept.
                    if (CacheHolder.instance == null) {
                        CacheHolder.instance = CacheHolder()
                    }
                    val activity = hostActivity()
                    val calendar = Calendar.getInstance()
                    val listener = DailyUsageListener(this)
                    // The result comes back through DailyUsageListener, not as a return value, so
                    // this branch ends before any data exists.
                    DailyUsageThread(calendar, activity, listener).start()
                }
            }

            ChartPeriod.WEEKLY -> {
                binding.typeTitle.text = getString(R.string.weekly_screen_time)
                binding.typeDesc.text = getString(R.string.weekly_screen_time_desc)

                // Posted with kind 0 here and kind 1 for the daily list, on the UI thread in both
                // cases.
                if (weeklyChartItems.isNotEmpty()) {
                    val items = weeklyChartItems
                    hostActivity().runOnUiThread(UsageItemsRunnable(this, items, 0))
                } else {
                    if (CacheHolder.instance == null) {
                        CacheHolder.instance = CacheHolder()
                    }
                    val activity = hostActivity()
                    val listener = UsageDataListener(this)
                    val calendar = Calendar.getInstance()
                    // Arguments go in the order activity, calendar, listener, unlike
                    // DailyUsageThread's calendar, activity, listener.
                    WeeklyUsageThread(activity, calendar, listener).start()
                }
            }
        }
    }

    /**
     * Needs usage-stats access, since onResume calls it only after MODE_ALLOWED is returned. It
     * ends by calling showPeriod(DAILY), so the first load starts here.
     */
    fun setupViews() {
        c_2.O(binding.noPermissionLayout.container)
        c_2.Q(binding.loadingLayout.root)

        // Kept in usageJob so that leaving through onBack cancels this job.
        usageJob = lifecycleScope.launch(block = ActivityDelaySuspendLambda(this, null, 14) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // Resolved here, before the label colors below are set and before any period toggle can be
        // clicked.
        selectedColor = ContextCompat.getColor(this, R.color.main_blue)
        unselectedColor = ContextCompat.getColor(this, R.color.dark_gray)
        loadNativeAd(
            AdsConfig.appUsageNativeType,
            "APP_USAGE_NATIVE_ID",
            AdsConfig.appUsageNativeEnabled,
            binding.nativeContainer
        )

        // Made INVISIBLE, not GONE, until setupChart runs on it.
        binding.chartView.visibility = View.INVISIBLE
        val recyclerView = binding.recAppsTime
        recyclerView.adapter = appsReportAdapter
        recyclerView.layoutManager = LinearLayoutManager(hostActivity())
        val recyclerView2 = binding.recAppsCount
        // Only the count adapter gets TimeMode.COUNT; the time adapter keeps whatever report type
        // it already has.
        countReportAdapter.reportType = TimeMode.COUNT
        recyclerView2.adapter = countReportAdapter
        recyclerView2.layoutManager = LinearLayoutManager(hostActivity())

        UsageCache.instance.listener = AdCallback(this)

        // Range from the start of today until now
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // At 14:25:37, for example, the three adds step back 37 s, 25 min and 14 h, so the
        // calendar reaches 00:00:00 of the same day.
        calendar.add(Calendar.SECOND, calendar.get(Calendar.SECOND) * (-1))
        calendar.add(Calendar.MINUTE, minute * (-1))
        calendar.add(Calendar.HOUR, hour * (-1))
        val startOfDay = calendar.timeInMillis
        val currentTime = System.currentTimeMillis()
        val usageQuery = UsageQuery(0)
        usageQuery.g(arrayOf<Long>(startOfDay, currentTime))
        // Sets up the daily period before the listeners below are attached.
        showPeriod(ChartPeriod.DAILY)

        val topBarSeeAll = binding.topBarSeeAll
        val topBar = binding.topBar
        val headBack = topBar.backButton
        topBar.titleText.text = getString(R.string.app_usage)
        topBarSeeAll.titleText.text = getString(R.string.all_apps)
        headBack.setOnClickListener(UsageClickListener(this, 2))
        topBarSeeAll.backButton.setOnClickListener(UsageClickListener(this, 3))
        binding.dailyRadio.setTextColor(selectedColor)
        binding.weeklyRadio.setTextColor(unselectedColor)
        headBack.setOnClickListener(UsageClickListener(this, 4))
        // One PeriodToggleListener class serves both buttons; the third argument, 0 or 1, tells
        // the daily button from the weekly one.
        binding.dailyRecordBtn.setOnClickListener(PeriodToggleListener(binding, this, 0))
        binding.weeklyRecordBtn.setOnClickListener(PeriodToggleListener(binding, this, 1))
        binding.seeAllAppsTime.setOnClickListener(UsageClickListener(this, 5))
        binding.seeAllAppsCount.setOnClickListener(UsageClickListener(this, 6))
    }

    /**
     * Configures the axes each time, then either updates the first data set in place or builds a
     * new BarData, and ends by animating over 1500 ms.
     */
    fun setupChart() {
        c_2.Q(binding.chartView)
        (binding.chartView as BarChart).d()
        val chart = binding.chartView as BarChart
        val black = ContextCompat.getColor(hostActivity(), R.color.black)
        chart.xAxis.textColor = black
        chart.description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setDrawBarShadow(false)
        chart.setDrawGridBackground(false)
        val chartXAxis = chart.xAxis
        chartXAxis.position = XAxis.XAxisPosition.BOTTOM
        chartXAxis.setDrawGridLines(false)
        // With granularity 1 and seven labels, each integer x (each bar index) gets at most one
        // label.
        chartXAxis.granularity = 1.0f
        chartXAxis.labelCount = 7
        // Labels are built only once. "today" comes first, then the first string of each cache
        // day; after the reverse, cache days [d1, d2, d3] give [d3, d2, d1, today], so today is
        // the rightmost bar.
        if (chartLabels.isEmpty()) {
            val cache = UsageCache.instance
            val context = hostActivity()
            val list = ArrayList<String>()
            list.add(context.getString(R.string.today))
            val iterator = cache.days.iterator()
            while (iterator.hasNext()) {
                list.add(iterator.next()[0])
            }
            Collections.reverse(list)
            chartLabels = list
        }
        chartXAxis.valueFormatter = AppUsageAxisFormatter(this, 1)
        val axisLeft = chart.axisLeft
        axisLeft.setDrawGridLines(true)
        axisLeft.valueFormatter = AppUsageAxisFormatter(this, 2)
        // Leaves 35% headroom above the tallest bar so the values drawn above the bars stay inside
        // the chart.
        axisLeft.spaceTop = 35.0f
        axisLeft.axisMinimum = 0.0f
        chart.axisRight.isEnabled = false
        val barChart = binding.chartView as BarChart
        barChart.setDrawValueAboveBar(true)
        barChart.a()
        barChart.animateY(0)
        // Reads daily counts from UsageCache only while the local list is empty.
        if (dailyValues!!.isEmpty()) {
            dailyValues = UsageCache.instance.dailyCounts()
        }
        // The index becomes the x value and a null count becomes 0: [120, null, 45] gives bars
        // (0,120), (1,0) and (2,45).
        if (chartEntries.isEmpty()) {
            val values = dailyValues
            chartEntries = if (values != null) {
                values.mapIndexed { index, value ->
                    BarEntry(index.toFloat(), value?.toFloat() ?: 0.0f)
                }.toMutableList() as ArrayList<BarEntry>
            } else {
                ArrayList()
            }
        }
        val currentData = barChart.data
        // When the chart already has data, only the first data set's values are swapped and both
        // notify calls run, so its colors and formatters stay as they were.
        if (currentData != null && currentData.dataSetCount > 0) {
            val barDataSet = currentData.getDataSetByIndex(0) as BarDataSet
            barDataSet.values = chartEntries
            barDataSet.setDrawValues(true)
            currentData.notifyDataChanged()
            barChart.notifyDataSetChanged()
        } else {
            // First draw: one data set with the ChartColors palette, bar width 0.85 of each x
            // slot, and AppUsageAxisFormatter kind 0 for the value labels.
            val set = BarDataSet(chartEntries, "Data Set")
            set.colors = ChartColors.colors.toList()
            set.setDrawValues(true)
            val dataSets = listOf(set)
            val barData = BarData(dataSets)
            barData.barWidth = 0.85f
            barData.setValueTextSize(9.0f)
            barChart.data = barData
            barData.setValueTextColor(ContextCompat.getColor(hostActivity(), R.color.black))
            barData.setValueFormatter(AppUsageAxisFormatter(this, 0))
            barChart.setFitBars(true)
        }
        barChart.invalidate()
        // Runs after the invalidate above, so the new data is drawn from the bottom up.
        chart.animateY(1500)
        chart.legend.isEnabled = false
        chart.invalidate()
    }

    /** The dispatcher the chart is drawn on (ScopedAction kind 5). */
    val mainCoroutineDispatcher: CoroutineDispatcher get() = Dispatchers.Main

    /** Draws the chart from [entries], one bar each. */
    fun showUsageChart(entries: List<BarEntry>) {
        // Copied into a new ArrayList, so later changes to the caller's list do not reach the
        // chart. A non-empty copy also makes setupChart skip rebuilding entries from dailyValues.
        chartEntries = ArrayList(entries)
        setupChart()
    }

    /**
     * Chart work runs in ScopedAction on the IO dispatcher and not on this thread.
     */
    fun updateChart(usages: List<UsageStat>) {
        (binding.chartView as BarChart).d()
        // Redrawn from the usage query's week (ScopedAction kind 5), launched on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO, block = ScopedAction(this, usages, null, 5) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Shows the companion list, filled by the last showUsages call, with the report type of the
     * header that was tapped. The same adapter and RecyclerView are rebound on each call.
     */
    fun showSeeAll(timeMode: TimeMode) {
        val currentBinding = binding
        isSeeAllShown = true
        val adapter = seeAllAdapter
        adapter.reportType = timeMode
        val recView = currentBinding.recAppUsageSeeAll
        recView.adapter = adapter
        recView.layoutManager = LinearLayoutManager(hostActivity())
        adapter.submitList(appUsageList)
        c_2.Q(currentBinding.lySeeAll)
        c_2.O(currentBinding.dataLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the base class can read it during its own onCreate.
        screenName = "AppUsageActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val view = layoutInflater.inflate(R.layout.activity_app_usage, null, false)
        binding = bindLayout(view)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MultiTypeHandler(24))
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        AppState.updates.observe(this, ObserverDelegate(ActionHandler(this, 24), 4))
        binding.loadingLayout.titleText.text = getString(R.string.app_usage)
        binding.loadingLayout.messageText.text = getString(R.string.fetching_apps_usages)
        binding.loadingLayout.animationView.setAnimation(R.raw.app_usage_anim)

        // Posted on the root view with a 20 ms delay, so the startup step runs after the layout is
        // attached.
        binding.root.postDelayed(StartupRunnable(this, 0), 20L)
    }

    /**
     * Each id is written to missingId before its lookup. A null lookup leaves the run block early
     * and reaches the throw below, which names that id; for example, a missing chartView gives
     * "Missing required view with ID: " plus the chartView resource name. The sub-bindings are
     * built as soon as their view is found.
     */
    private fun bindLayout(view: View): ChartLayoutBinding {
        var missingId = R.id.averageScreenTime
        run lookup@{
            val averageScreenTime = f_2.i(R.id.averageScreenTime, view) as TextView? ?: return@lookup
            missingId = R.id.chartView
            val chartView = f_2.i(R.id.chartView, view) as BarChart? ?: return@lookup
            missingId = R.id.dailyRadio
            val dailyRadio = f_2.i(R.id.dailyRadio, view) as TextView? ?: return@lookup
            missingId = R.id.dailyRecordBtn
            val dailyRecordBtn = f_2.i(R.id.dailyRecordBtn, view) as LinearLayout? ?: return@lookup
            missingId = R.id.dataLayout
            val dataLayout = f_2.i(R.id.dataLayout, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.headerLayout
            // Looked up only so the binding fails when the view is absent; the result is not kept.
            f_2.i(R.id.headerLayout, view) as LinearLayout? ?: return@lookup
            missingId = R.id.line1
            val line1 = f_2.i<View>(R.id.line1, view) ?: return@lookup
            missingId = R.id.line2
            val line2 = f_2.i<View>(R.id.line2, view) ?: return@lookup
            missingId = R.id.loadingLayout
            val loadingView = f_2.i<View>(R.id.loadingLayout, view) ?: return@lookup
            val loadingLayout = LoadingLayoutBinding.bind(loadingView)
            missingId = R.id.ly_count_consumed
            f_2.i(R.id.ly_count_consumed, view) as LinearLayout? ?: return@lookup
            missingId = R.id.ly_header_count
            f_2.i(R.id.ly_header_count, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.ly_header_time
            f_2.i(R.id.ly_header_time, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.ly_see_all
            val lySeeAll = f_2.i(R.id.ly_see_all, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.ly_time_consumed
            f_2.i(R.id.ly_time_consumed, view) as LinearLayout? ?: return@lookup
            // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException, not the NullPointerException below.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.native_container
            val nativeContainer = f_2.i(R.id.native_container, view) as LinearLayout? ?: return@lookup
            missingId = R.id.no_permission_layout
            val noPermissionView = f_2.i<View>(R.id.no_permission_layout, view) ?: return@lookup
            val noPermissionLayout = NoPermissionBinding.bind(noPermissionView)
            missingId = R.id.rec_app_usage_see_all
            val recAppUsageSeeAll = f_2.i(R.id.rec_app_usage_see_all, view) as RecyclerView? ?: return@lookup
            missingId = R.id.rec_apps_count
            val recAppsCount = f_2.i(R.id.rec_apps_count, view) as RecyclerView? ?: return@lookup
            missingId = R.id.rec_apps_time
            val recAppsTime = f_2.i(R.id.rec_apps_time, view) as RecyclerView? ?: return@lookup
            missingId = R.id.scroll_view
            f_2.i(R.id.scroll_view, view) as NestedScrollView? ?: return@lookup
            missingId = R.id.see_all_apps_count
            val seeAllAppsCount = f_2.i(R.id.see_all_apps_count, view) as TextView? ?: return@lookup
            missingId = R.id.see_all_apps_time
            val seeAllAppsTime = f_2.i(R.id.see_all_apps_time, view) as TextView? ?: return@lookup
            missingId = R.id.textView4
            f_2.i(R.id.textView4, view) as TextView? ?: return@lookup
            missingId = R.id.textView5
            f_2.i(R.id.textView5, view) as TextView? ?: return@lookup
            missingId = R.id.top_bar
            val topBarView = f_2.i<View>(R.id.top_bar, view) ?: return@lookup
            val topBar = TopBarBinding.bind(topBarView)
            missingId = R.id.top_bar_see_all
            val topBarSeeAllView = f_2.i<View>(R.id.top_bar_see_all, view) ?: return@lookup
            val topBarSeeAll = TopBarBinding.bind(topBarSeeAllView)
            missingId = R.id.topLayout
            f_2.i(R.id.topLayout, view) as LinearLayout? ?: return@lookup
            missingId = R.id.ttl_apps_count
            val ttlAppsCount = f_2.i(R.id.ttl_apps_count, view) as TextView? ?: return@lookup
            missingId = R.id.ttl_apps_time
            val ttlAppsTime = f_2.i(R.id.ttl_apps_time, view) as TextView? ?: return@lookup
            missingId = R.id.type_desc
            val typeDesc = f_2.i(R.id.type_desc, view) as TextView? ?: return@lookup
            missingId = R.id.type_title
            val typeTitle = f_2.i(R.id.type_title, view) as TextView? ?: return@lookup
            missingId = R.id.weeklyRadio
            val weeklyRadio = f_2.i(R.id.weeklyRadio, view) as TextView? ?: return@lookup
            missingId = R.id.weeklyRecordBtn
            val weeklyRecordBtn = f_2.i(R.id.weeklyRecordBtn, view) as LinearLayout? ?: return@lookup
            // Reached only when every lookup above returned a view.
            return ChartLayoutBinding(
                rootLayout, averageScreenTime, chartView, dailyRadio,
                dailyRecordBtn, dataLayout, line1, line2, loadingLayout,
                lySeeAll, nativeContainer, noPermissionLayout, recAppUsageSeeAll, recAppsCount,
                recAppsTime, seeAllAppsCount, seeAllAppsTime, topBar, topBarSeeAll,
                ttlAppsCount, ttlAppsTime, typeDesc, typeTitle, weeklyRadio, weeklyRecordBtn
            )
        }
        // Reached only through an early return from the lookup block.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Lives on the companion, so it is shared by every instance of this activity and outlives
         * any one of them; showUsages writes it and showSeeAll reads it.
         */
        var appUsageList: List<UsageStat>? = emptyList()
    }
}
