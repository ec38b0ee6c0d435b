/*
 * Keeps references to fourteen child views of a LinearLayout root, together with the root itself.
 * bind calls f_2.i for fifteen ids in a fixed order and stops at the first null result, throwing a
 * NullPointerException that names that id. When every id resolves, it passes the root and fourteen
 * of the views to the fifteen-argument constructor. txt_scan_duration is checked but not kept.
 */
package app.scan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.work.TopBarBinding;

import com.itsxtt.patternlock.PatternLockView;
import com.torteren.antivirus.clean.aztac.R;

public final class ScanSummaryBinding {
    /**
     * Typed View, but bind stores the LinearLayout found at ly_total_files here, so
     * LinearLayout-specific calls need a cast.
     */
    public final View totalFilesLayout;
    public final View scannedFilesCountView;
    /**
     * Both divider fields hold plain views: totalAppsDivider comes from v_total_apps and
     * totalFilesDivider from v_total_files.
     */
    public final View totalAppsDivider;
    public final View totalFilesDivider;
    /**
     * The view passed to bind itself, not a looked-up child.
     */
    public final LinearLayout root;
    public final LinearLayout issuesLayout;
    public final LinearLayout totalAppsLayout;
    /**
     * scanningStatusView and totalAppsView are typed View but receive the TextViews for
     * txt_scanning_status and txt_total_apps, so setText needs a cast.
     */
    public final View scanningStatusView;
    public final View totalAppsView;
    public final TextView appsCountView;
    public final TextView filesCountView;
    public final TextView infectedFilesView;
    /**
     * Declared as Object; through bind it holds the txt_total_apps_count TextView, so callers must
     * cast before using it as a view.
     */
    public final Object totalAppsCountView;
    public final TextView infectedFilesCountView;
    public final TextView scannedFilesView;

    public ScanSummaryBinding(ConstraintLayout rootView, ImageView totalFilesLayout, ImageView scannedFilesCountView, View totalAppsDivider, View totalFilesDivider, LinearLayout root, LinearLayout issuesLayout, LinearLayout totalAppsLayout, NestedScrollView scanningStatusView, PatternLockView totalAppsView, TextView appsCountView, TextView filesCountView, TextView infectedFilesView, TopBarBinding totalAppsCountView, TextView infectedFilesCountView, TextView scannedFilesView) {
        this.totalFilesLayout = totalFilesLayout;
        this.scannedFilesCountView = scannedFilesCountView;
        this.totalAppsDivider = totalAppsDivider;
        this.totalFilesDivider = totalFilesDivider;
        this.root = root;
        this.issuesLayout = issuesLayout;
        this.totalAppsLayout = totalAppsLayout;
        this.scanningStatusView = scanningStatusView;
        this.totalAppsView = totalAppsView;
        this.appsCountView = appsCountView;
        this.filesCountView = filesCountView;
        this.infectedFilesView = infectedFilesView;
        this.totalAppsCountView = totalAppsCountView;
        this.infectedFilesCountView = infectedFilesCountView;
        this.scannedFilesView = scannedFilesView;
    }

    /**
     * view must be the LinearLayout root itself. If it is some other type, the cast in the return
     * statement throws ClassCastException, and only after all fifteen lookups have succeeded.
     */
    public static ScanSummaryBinding bind(View view) {
        // id tracks the view being looked up, so the error names the first missing one
        int id = R.id.ly_issues;
        LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.f_2.i(R.id.ly_issues, view);
        if (linearLayout2 != null) {
            id = R.id.ly_total_apps;
            LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.f_2.i(R.id.ly_total_apps, view);
            if (linearLayout3 != null) {
                id = R.id.ly_total_files;
                LinearLayout linearLayout4 = (LinearLayout) com.bumptech.glide.f_2.i(R.id.ly_total_files, view);
                if (linearLayout4 != null) {
                    id = R.id.txt_apps_count;
                    TextView textView = (TextView) com.bumptech.glide.f_2.i(R.id.txt_apps_count, view);
                    if (textView != null) {
                        id = R.id.txt_files_count;
                        TextView textView2 = (TextView) com.bumptech.glide.f_2.i(R.id.txt_files_count, view);
                        if (textView2 != null) {
                            id = R.id.txt_infected_files;
                            TextView textView3 = (TextView) com.bumptech.glide.f_2.i(R.id.txt_infected_files, view);
                            if (textView3 != null) {
                                id = R.id.txt_infected_files_count;
                                TextView textView4 = (TextView) com.bumptech.glide.f_2.i(R.id.txt_infected_files_count, view);
                                if (textView4 != null) {
                                    id = R.id.txt_scan_duration;
                                    // txt_scan_duration must resolve for bind to succeed, but the
                                    // result is dropped and no field holds it.
                                    if (((TextView) com.bumptech.glide.f_2.i(R.id.txt_scan_duration, view)) != null) {
                                        id = R.id.txt_scanned_files;
                                        TextView textView5 = (TextView) com.bumptech.glide.f_2.i(R.id.txt_scanned_files, view);
                                        if (textView5 != null) {
                                            id = R.id.txt_scanned_files_count;
                                            TextView textView6 = (TextView) com.bumptech.glide.f_2.i(R.id.txt_scanned_files_count, view);
                                            if (textView6 != null) {
                                                id = R.id.txt_scanning_status;
                                                TextView textView7 = (TextView) com.bumptech.glide.f_2.i(R.id.txt_scanning_status, view);
                                                if (textView7 != null) {
                                                    id = R.id.txt_total_apps;
                                                    TextView textView8 = (TextView) com.bumptech.glide.f_2.i(R.id.txt_total_apps, view);
                                                    if (textView8 != null) {
                                                        id = R.id.txt_total_apps_count;
                                                        TextView textView9 = (TextView) com.bumptech.glide.f_2.i(R.id.txt_total_apps_count, view);
                                                        if (textView9 != null) {
                                                            id = R.id.v_total_apps;
                                                            View view2 = com.bumptech.glide.f_2.i(R.id.v_total_apps, view);
                                                            if (view2 != null) {
                                                                id = R.id.v_total_files;
                                                                View view3 = com.bumptech.glide.f_2.i(R.id.v_total_files, view);
                                                                if (view3 != null) {
                                                                    // Argument order follows the ids: the three ly_
                                                                    // layouts, then nine txt_ TextViews from apps_count
                                                                    // to total_apps_count (skipping scan_duration), then
                                                                    // the v_total_apps and v_total_files views. The
                                                                    // constructor assigns them to the fields in that
                                                                    // same order.
                                                                    return new ScanSummaryBinding((LinearLayout) view, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, view2, view3);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and id still holds that lookup's id. Example: if
        // ly_issues and ly_total_apps resolve but ly_total_files does not, the message ends with
        // the resource name for ly_total_files. getResourceName throws Resources.NotFoundException
        // if the id is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * This is the constructor bind uses. Nine parameters are TextView and two are View, so
     * swapping two of them still compiles but wires the wrong views. The order must match the
     * assignments below.
     */
    public ScanSummaryBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, View view, View view2) {
        this.root = linearLayout;
        this.issuesLayout = linearLayout2;
        this.totalAppsLayout = linearLayout3;
        this.totalFilesLayout = linearLayout4;
        this.appsCountView = textView;
        this.filesCountView = textView2;
        this.infectedFilesView = textView3;
        this.infectedFilesCountView = textView4;
        this.scannedFilesView = textView5;
        this.scannedFilesCountView = textView6;
        this.scanningStatusView = textView7;
        this.totalAppsView = textView8;
        this.totalAppsCountView = textView9;
        this.totalAppsDivider = view;
        this.totalFilesDivider = view2;
    }
}
