/*
 * Binds activity_junk_cleaner, the screen that scans for junk and lists it in five categories:
 * junk, temporary, cache, residual and empty files. It also holds a clean button and a done state.
 * Here the constructor does the lookups itself through find, which throws at the first missing id,
 * so bind only casts the root and calls it. After the lookups, many fields are set to objects
 * already found, giving the same views the names read elsewhere in the program. Those aliases are
 * the very same objects, so text or visibility set through one name shows through the other.
 */
package com.torteren.antivirus.clean.aztac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.antivirus.clean.aztac.R;

import app.work.TopBarBinding;
import bindings.NoPermissionBinding;

/**
 * Binding of activity_junk_cleaner: the junk cleaner's scan header, the five category rows with
 * their lists, the clean button, the done layout and the no-permission card.
 */
public final class ActivityJunkCleanerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TopBarBinding topBar;
    public final NoPermissionBinding noPermissionLayout;
    // The same views under the names of the scan-progress helper (SuspendTask kind 8).
    public final LinearLayout llLoadingProgress;
    /**
     * Found on its own under tv_scan_path; this field is the only name that view has in the
     * binding.
     */
    public final TextView listenableJuicerTargetPath;
    public final LinearLayout finishButtonView;
    public final TextView tvCleanSize;
    public final TextView tvCurrentUnit;
    public final TextView tvCleanSize2;
    public final TextView tvCurrentUnit2;
    public final TextView tvClean;
    public final ProgressBar pbLoading;
    // ... and of JunkCleanerCoroutine: the size labels, and each category's arrow and select icon.
    public final TextView leftText;
    public final TextView tempSizeText;
    public final TextView titleText;
    public final TextView summaryText;
    public final TextView captionText;
    public final ImageView arrowImage;
    public final ImageView collapseIcon;
    public final ImageView imageSix;
    public final ImageView imageSeven;
    public final ImageView iconImage;
    public final ImageView imageOne;
    public final ImageView badgeImage;
    public final ImageView imageTwo;
    // ... and of the section toggle listener: each category's list.
    public final RecyclerView sideList;
    public final RecyclerView listThree;
    public final RecyclerView itemList;
    public final RecyclerView gridList;
    /** The cleaning-done animation, shown with the done sound. */
    public final LottieAnimationView animationView;
    public final LinearLayout mainLayout;
    public final LinearLayout dataLayout;
    public final ConstraintLayout topRoundCard;
    public final LinearLayout lyScan;
    public final TextView scanTvData;
    public final TextView scanTvDataUnit;
    public final ProgressBar scanMainProgressBar;
    public final TextView tvData;
    public final TextView tvDataUnit;
    public final TextView txtJunkFound;
    public final TextView txtScanStatus;
    public final ProgressBar mainProgressBar;
    public final NestedScrollView scrollView;
    public final LinearLayout junkCleanItems;
    public final LinearLayout junkWithLineView;
    public final ImageView selectedIconJunk;
    public final TextView junkStatus;
    public final TextView junkFilesSizeTv;
    public final ImageView junkArrow;
    public final RecyclerView junkFilesRecycler;
    public final ConstraintLayout temporaryConstraintsMain;
    public final LinearLayout temporaryWithLineView;
    public final ImageView selectedIconTemp;
    public final TextView tempStatus;
    public final TextView tempFilesSizeTv;
    public final ImageView tempArrow;
    public final RecyclerView tempRecycler;
    public final LinearLayout cacheLayoutWithLineView;
    public final ImageView selectedIconCache;
    public final TextView cacheStatus;
    public final TextView cacheFilesSizeTv;
    public final ImageView cacheArrow;
    public final RecyclerView cacheRecycler;
    public final LinearLayout residualWithLineView;
    public final ImageView selectedIconResidual;
    public final TextView residualStatus;
    public final TextView residualFilesSizeTv;
    public final ImageView residualArrow;
    public final RecyclerView residualRecycler;
    public final LinearLayout emptyFilesLineView;
    public final ImageView selectedIconEmptyFiles;
    public final TextView emptyStatus;
    public final TextView emptyFilesFilesSizeTv;
    public final ImageView emptyFilesArrow;
    public final RecyclerView emptyFilesRecycler;
    public final LinearLayout nativeContainerCenter;
    public final LinearLayout nativeContainer;
    public final AppCompatButton btnClean;
    public final LinearLayout lyCleaningDone;
    public final AppCompatButton btnDone;

    /**
     * Takes only the root because every child is found here; the order of the find calls fixes
     * which missing view gets reported, and the top bar and no-permission card come first, so
     * their absence is reported before any other.
     */
    private ActivityJunkCleanerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Both nested bindings are built from their found views at once; if either view is absent,
        // find throws before any later field is set.
        this.topBar = TopBarBinding.bind(find(rootView, R.id.top_bar));
        this.noPermissionLayout = NoPermissionBinding.bind(find(rootView, R.id.no_permission_layout));
        this.mainLayout = find(rootView, R.id.main_layout);
        this.dataLayout = find(rootView, R.id.data_layout);
        this.topRoundCard = find(rootView, R.id.top_round_card);
        this.lyScan = find(rootView, R.id.ly_scan);
        this.scanTvData = find(rootView, R.id.scan_tv_data);
        this.scanTvDataUnit = find(rootView, R.id.scan_tv_data_unit);
        this.scanMainProgressBar = find(rootView, R.id.scan_main_progress_bar);
        this.tvData = find(rootView, R.id.tv_data);
        this.tvDataUnit = find(rootView, R.id.tv_data_unit);
        this.txtJunkFound = find(rootView, R.id.txt_junk_found);
        this.txtScanStatus = find(rootView, R.id.txt_scan_status);
        this.mainProgressBar = find(rootView, R.id.main_progress_bar);
        this.scrollView = find(rootView, R.id.scroll_view);
        this.junkCleanItems = find(rootView, R.id.junk_clean_items);
        this.junkWithLineView = find(rootView, R.id.junk_with_line_view);
        this.selectedIconJunk = find(rootView, R.id.selected_icon_junk);
        this.junkStatus = find(rootView, R.id.junk_status);
        this.junkFilesSizeTv = find(rootView, R.id.junk_files_size_tv);
        this.junkArrow = find(rootView, R.id.junk_arrow);
        this.junkFilesRecycler = find(rootView, R.id.junk_files_recycler);
        this.temporaryConstraintsMain = find(rootView, R.id.temporary_constraints_main);
        this.temporaryWithLineView = find(rootView, R.id.temporary_with_line_view);
        this.selectedIconTemp = find(rootView, R.id.selected_icon_temp);
        this.tempStatus = find(rootView, R.id.temp_status);
        this.tempFilesSizeTv = find(rootView, R.id.temp_files_size_tv);
        this.tempArrow = find(rootView, R.id.temp_arrow);
        this.tempRecycler = find(rootView, R.id.temp_recycler);
        this.cacheLayoutWithLineView = find(rootView, R.id.cache_layout_with_line_view);
        this.selectedIconCache = find(rootView, R.id.selected_icon_cache);
        this.cacheStatus = find(rootView, R.id.cache_status);
        this.cacheFilesSizeTv = find(rootView, R.id.cache_files_size_tv);
        this.cacheArrow = find(rootView, R.id.cache_arrow);
        this.cacheRecycler = find(rootView, R.id.cache_recycler);
        this.residualWithLineView = find(rootView, R.id.residual_with_line_view);
        this.selectedIconResidual = find(rootView, R.id.selected_icon_residual);
        this.residualStatus = find(rootView, R.id.residual_status);
        this.residualFilesSizeTv = find(rootView, R.id.residual_files_size_tv);
        this.residualArrow = find(rootView, R.id.residual_arrow);
        this.residualRecycler = find(rootView, R.id.residual_recycler);
        this.emptyFilesLineView = find(rootView, R.id.empty_files_line_view);
        this.selectedIconEmptyFiles = find(rootView, R.id.selected_icon_empty_files);
        this.emptyStatus = find(rootView, R.id.empty_status);
        this.emptyFilesFilesSizeTv = find(rootView, R.id.empty_files_files_size_tv);
        this.emptyFilesArrow = find(rootView, R.id.empty_files_arrow);
        this.emptyFilesRecycler = find(rootView, R.id.empty_files_recycler);
        this.nativeContainerCenter = find(rootView, R.id.native_container_center);
        this.nativeContainer = find(rootView, R.id.native_container);
        this.btnClean = find(rootView, R.id.btn_clean);
        this.lyCleaningDone = find(rootView, R.id.ly_cleaning_done);
        this.btnDone = find(rootView, R.id.btn_done);
        // The loading row and scan path are looked up after all the category and button views, so
        // a missing one surfaces only once those have all been found.
        this.llLoadingProgress = find(rootView, R.id.ll_loading_progress);
        this.listenableJuicerTargetPath = find(rootView, R.id.tv_scan_path);
        // Each alias from here reads a final field by simple name, which Java rejects unless that
        // field was assigned above; moving an alias above its source will not compile, so new
        // aliases belong after their lookups.
        this.finishButtonView = lyCleaningDone;
        // The unsuffixed size and unit names point at tvData and tvDataUnit, and the 2-suffixed
        // pair at scanTvData and scanTvDataUnit, so text set through one pair appears only in that
        // pair's views.
        this.tvCleanSize = tvData;
        this.tvCurrentUnit = tvDataUnit;
        this.tvCleanSize2 = scanTvData;
        this.tvCurrentUnit2 = scanTvDataUnit;
        // tvClean is typed TextView yet holds the clean button; this compiles because
        // AppCompatButton is a TextView subclass, and code using this name sees only TextView
        // methods.
        this.tvClean = btnClean;
        this.pbLoading = mainProgressBar;
        // The size-label aliases follow the categories in order junk, temporary, cache, residual,
        // empty; for example titleText is the cache size label and captionText the empty-files
        // one.
        this.leftText = junkFilesSizeTv;
        this.tempSizeText = tempFilesSizeTv;
        this.titleText = cacheFilesSizeTv;
        this.summaryText = residualFilesSizeTv;
        this.captionText = emptyFilesFilesSizeTv;
        // Arrow and select-icon aliases go in pairs per category: arrowImage and collapseIcon are
        // the junk row's, imageSix and imageSeven the temporary row's, iconImage and imageOne the
        // cache row's, badgeImage and imageTwo the empty-files row's; the residual row's pair has
        // no alias.
        this.arrowImage = junkArrow;
        this.collapseIcon = selectedIconJunk;
        this.imageSix = tempArrow;
        this.imageSeven = selectedIconTemp;
        this.iconImage = cacheArrow;
        this.imageOne = selectedIconCache;
        this.badgeImage = emptyFilesArrow;
        this.imageTwo = selectedIconEmptyFiles;
        // List aliases leave out the residual list: sideList is junk, listThree temporary,
        // itemList cache and gridList empty files.
        this.sideList = junkFilesRecycler;
        this.listThree = tempRecycler;
        this.itemList = cacheRecycler;
        this.gridList = emptyFilesRecycler;
        // The done animation is looked up last, so done_anim is only checked once every other view
        // has been found.
        this.animationView = find(rootView, R.id.done_anim);
    }

    /**
     * Returns the found view as whatever type the caller's field needs; because of erasure, a view
     * of the wrong type with this id shows up as a ClassCastException at the assignment in the
     * constructor, not here. A missing view throws the same message the other bindings use, naming
     * the id through getResourceName.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityJunkCleanerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the view is attached here with addView
     * while the inflater is told not to attach.
     */
    public static ActivityJunkCleanerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_junk_cleaner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast runs before any lookup, so a root that is not a ConstraintLayout fails before find
     * can report a missing child.
     */
    public static ActivityJunkCleanerBinding bind(View view) {
        return new ActivityJunkCleanerBinding((ConstraintLayout) view);
    }
}
