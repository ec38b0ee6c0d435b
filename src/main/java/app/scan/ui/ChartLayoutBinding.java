/*
 * Holds the view references for two different screens and exposes each view under both a generic
 * name and the name that screen's code uses. Each constructor stores its arguments in the shared
 * generic fields and then copies the same references into its own group of alias fields. Generic
 * fields whose type differs between the two layouts are declared as View, ViewGroup or Object, so
 * callers must cast them to the type their constructor passed. The alias fields of the other
 * screen are left null. Only rootLayout, root and loadingView are filled by both constructors.
 */
package app.scan.ui;

import app.work.TopBarBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import bindings.NoPermissionBinding;

public final class ChartLayoutBinding {
    public final ConstraintLayout rootView;
    public final TextView tvBatteryLevel;
    /**
     * A ConstraintLayout from the first constructor and a BarChart from the second; ViewGroup is a
     * supertype of both.
     */
    public final ViewGroup chartView;
    public final TextView tvMaxCapacity;
    public final LinearLayout tvBatteryInfo;
    public final ConstraintLayout mainContent;
    public final View separate1;
    public final View separate2;
    public final LoadingLayoutBinding loadingLayout;
    public final ConstraintLayout headerLayout;
    public final LinearLayout contentLayout;
    public final NoPermissionBinding noPermissionAnimation;
    public final RecyclerView recyclerView;
    /**
     * An AppCompatButton in the first constructor and a RecyclerView in the second, so it is typed
     * only as View.
     */
    public final View secondaryView;
    /**
     * Typed Object because it gets a ContentBinding from the first constructor and a RecyclerView
     * from the second; cast it before use.
     */
    public final Object detailContent;
    public final TextView textView14;
    public final TextView textView15;
    public final TopBarBinding toolView;
    /**
     * Also Object: a ProgressBar from the first constructor, a TopBarBinding from the second.
     */
    public final Object progressView;
    public final TextView textView16;
    public final TextView textView6;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    /**
     * An ImageView in the first constructor and a TextView in the second.
     */
    public final View iconView;
    public final LinearLayout bottomLayout;

    // The same views under the names each screen's code uses. activity_app_manager (first
    // constructor):
    public ConstraintLayout rootLayout;
    /**
     * Same object as rootLayout and rootView; both constructors set all three.
     */
    public ConstraintLayout root;
    public LoadingLayoutBinding loadingView;
    /**
     * From here to totalText, only the first constructor sets these fields. On a binding built by
     * the second constructor they read as null, for example badge.
     */
    public ConstraintLayout lyAppManager;
    public AppCompatButton badge;
    public LinearLayout legendRow;
    public TextView subtitleText;
    public View divider;
    public View overlay;
    public TextView listTitle;
    public ContentBinding deletingLayout;
    public LinearLayout actionRow;
    public ConstraintLayout summaryLayout;
    public NoPermissionBinding adapterHolder;
    public ProgressBar pgApps;
    public RecyclerView primaryList;
    public ConstraintLayout chartContainer;
    public ImageView selectView;
    public TopBarBinding statsView;
    public TextView countText;
    public TextView amountText;
    public TextView minText;
    public TextView maxText;
    public TextView avgText;
    public LinearLayout footerRow;
    public TextView totalText;

    // activity_app_usage (second constructor), also under PeriodToggleListener's names.
    public TextView averageScreenTime;
    /**
     * This group is set only by the second constructor and stays null on a binding built by the
     * first.
     */
    public TextView dailyRadio;
    public TextView dailyLabel;
    public LinearLayout dailyRecordBtn;
    public ConstraintLayout dataLayout;
    public View line1;
    public View line2;
    public View dailyIndicator;
    public View weeklyIndicator;
    public ConstraintLayout lySeeAll;
    public LinearLayout nativeContainer;
    public NoPermissionBinding noPermissionLayout;
    public RecyclerView recAppUsageSeeAll;
    public RecyclerView recAppsCount;
    public RecyclerView recAppsTime;
    public TextView seeAllAppsCount;
    public TextView seeAllAppsTime;
    public TopBarBinding topBar;
    public TopBarBinding topBarSeeAll;
    public TextView ttlAppsCount;
    public TextView ttlAppsTime;
    public TextView typeDesc;
    public TextView typeTitle;
    public TextView weeklyRadio;
    public TextView weeklyLabel;
    public LinearLayout weeklyRecordBtn;

    /**
     * Arguments are matched to fields by name, not position; the parameter order differs from the
     * field order. Nothing is checked, so a null argument leaves both its generic field and its
     * alias null.
     */
    public ChartLayoutBinding(ConstraintLayout rootView, AppCompatButton secondaryView, LinearLayout tvBatteryInfo,
            TextView tvBatteryLevel, View separate1, View separate2, TextView tvMaxCapacity,
            LoadingLayoutBinding loadingLayout, ConstraintLayout mainContent, ContentBinding detailContent,
            LinearLayout contentLayout, ConstraintLayout headerLayout, NoPermissionBinding noPermissionAnimation,
            ProgressBar progressView, RecyclerView recyclerView, ConstraintLayout chartView, ImageView iconView,
            TopBarBinding toolView, TextView textView14, TextView textView15, TextView textView16,
            TextView textView6, TextView tvTitle, LinearLayout bottomLayout, TextView tvSubtitle) {
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.tvBatteryInfo = tvBatteryInfo;
        this.tvBatteryLevel = tvBatteryLevel;
        this.separate1 = separate1;
        this.separate2 = separate2;
        this.tvMaxCapacity = tvMaxCapacity;
        this.loadingLayout = loadingLayout;
        this.mainContent = mainContent;
        this.detailContent = detailContent;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.noPermissionAnimation = noPermissionAnimation;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.chartView = chartView;
        this.iconView = iconView;
        this.toolView = toolView;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView6 = textView6;
        this.tvTitle = tvTitle;
        this.bottomLayout = bottomLayout;
        this.tvSubtitle = tvSubtitle;
        // The aliases share references with the generic fields. Setting text through countText
        // therefore changes the same TextView as textView14.
        this.rootLayout = rootView;
        this.root = rootView;
        this.loadingView = loadingLayout;
        this.lyAppManager = mainContent;
        this.badge = secondaryView;
        this.legendRow = tvBatteryInfo;
        this.subtitleText = tvBatteryLevel;
        this.divider = separate1;
        this.overlay = separate2;
        this.listTitle = tvMaxCapacity;
        this.deletingLayout = detailContent;
        this.actionRow = contentLayout;
        this.summaryLayout = headerLayout;
        this.adapterHolder = noPermissionAnimation;
        this.pgApps = progressView;
        this.primaryList = recyclerView;
        this.chartContainer = chartView;
        this.selectView = iconView;
        this.statsView = toolView;
        this.countText = textView14;
        this.amountText = textView15;
        this.minText = textView16;
        this.maxText = textView6;
        this.avgText = tvTitle;
        this.footerRow = bottomLayout;
        this.totalText = tvSubtitle;
    }

    /**
     * Overload resolution tells this constructor apart from the first by its argument types: a
     * BarChart, three RecyclerViews and two TopBarBindings. It fills the generic fields and then
     * the usage-screen aliases.
     */
    public ChartLayoutBinding(ConstraintLayout rootView, TextView tvBatteryLevel, BarChart chartView,
            TextView tvMaxCapacity, LinearLayout tvBatteryInfo, ConstraintLayout mainContent, View separate1,
            View separate2, LoadingLayoutBinding loadingLayout, ConstraintLayout headerLayout,
            LinearLayout contentLayout, NoPermissionBinding noPermissionAnimation, RecyclerView recyclerView,
            RecyclerView secondaryView, RecyclerView detailContent, TextView textView14, TextView textView15,
            TopBarBinding toolView, TopBarBinding progressView, TextView textView16, TextView textView6,
            TextView tvTitle, TextView tvSubtitle, TextView iconView, LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.tvBatteryLevel = tvBatteryLevel;
        this.chartView = chartView;
        this.tvMaxCapacity = tvMaxCapacity;
        this.tvBatteryInfo = tvBatteryInfo;
        this.mainContent = mainContent;
        this.separate1 = separate1;
        this.separate2 = separate2;
        this.loadingLayout = loadingLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.noPermissionAnimation = noPermissionAnimation;
        this.recyclerView = recyclerView;
        this.secondaryView = secondaryView;
        this.detailContent = detailContent;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.toolView = toolView;
        this.progressView = progressView;
        this.textView16 = textView16;
        this.textView6 = textView6;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.iconView = iconView;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootView;
        this.root = rootView;
        this.loadingView = loadingLayout;
        this.averageScreenTime = tvBatteryLevel;
        // dailyRadio and dailyLabel both receive tvMaxCapacity, so they are one TextView under two
        // names.
        this.dailyRadio = tvMaxCapacity;
        this.dailyLabel = tvMaxCapacity;
        this.dailyRecordBtn = tvBatteryInfo;
        this.dataLayout = mainContent;
        this.line1 = separate1;
        this.line2 = separate2;
        // dailyIndicator is the same View as line1 (separate1), and weeklyIndicator the same as
        // line2 (separate2). Hiding an indicator therefore hides that line too.
        this.dailyIndicator = separate1;
        this.weeklyIndicator = separate2;
        this.lySeeAll = headerLayout;
        this.nativeContainer = contentLayout;
        this.noPermissionLayout = noPermissionAnimation;
        this.recAppUsageSeeAll = recyclerView;
        // secondaryView and detailContent are declared as View and Object, so recAppsCount and
        // recAppsTime are where these two lists keep their RecyclerView type.
        this.recAppsCount = secondaryView;
        this.recAppsTime = detailContent;
        this.seeAllAppsCount = textView14;
        this.seeAllAppsTime = textView15;
        this.topBar = toolView;
        this.topBarSeeAll = progressView;
        this.ttlAppsCount = textView16;
        this.ttlAppsTime = textView6;
        this.typeDesc = tvTitle;
        this.typeTitle = tvSubtitle;
        // weeklyRadio and weeklyLabel both receive iconView, a TextView here, so they are one view
        // under two names.
        this.weeklyRadio = iconView;
        this.weeklyLabel = iconView;
        this.weeklyRecordBtn = bottomLayout;
    }
}
