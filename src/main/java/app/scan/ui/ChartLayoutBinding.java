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
    public final View secondaryView;
    public final Object detailContent;
    public final TextView textView14;
    public final TextView textView15;
    public final TopBarBinding toolView;
    public final Object progressView;
    public final TextView textView16;
    public final TextView textView6;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final View iconView;
    public final LinearLayout bottomLayout;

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
    }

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
    }
}
