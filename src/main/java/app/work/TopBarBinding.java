/*
 * One ViewBinding class serves three layouts, each through its own constructor. bind wires the
 * top_bar include and stores each view under several alias fields; the public constructor takes
 * the already bound vault-trash screen with its nested bar; the third takes the scan result card.
 * Fields that a constructor does not set stay null, and the shared fields hold different views per
 * use, so callers must know which use they hold.
 */
package app.work;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;

/**
 * Binding of the top_bar include. The same class also holds the whole vault-trash screen
 * (activity_vault_trash), whose callers read it through the names that put both uses side by
 * side: backOrDeleteButton, selectAllOrRestoreButton, noTrashOrSelectLayout, titleOrTopBar.
 * The scan result card (ScanningBinding) is held in it too.
 */
public final class TopBarBinding implements ViewBinding {
    /**
     * Set by every constructor and returned by getRoot: the top_bar root, the trash screen root or
     * the result card.
     */
    public final View rootView;

    // top_bar: the bar itself and its views, under every name the callers use.
    public ConstraintLayout toolbarLayout;
    /**
     * back through imgBack are five names for the same iv_back view, all assigned together in the
     * private constructor.
     */
    public ImageView back;
    public ImageView backButton;
    public ImageView btnBack;
    public ImageView ivBackArrow;
    public ImageView imgBack;
    /**
     * title through tvDocText, and titleOrTopBar, all point at tv_title when the binding comes
     * from bind.
     */
    public TextView title;
    public TextView titleText;
    public TextView tvTitle;
    public TextView txtTitle;
    public TextView tvDocText;
    /**
     * These three, plus noTrashOrSelectLayout and linearLayout, are the check_all container in a
     * top_bar binding.
     */
    public LinearLayout checkAllLayout;
    public LinearLayout lyCheckAll;
    public LinearLayout selectLayout;
    /**
     * cb_select_all under three names; getSelectAllCheckBox returns this one.
     */
    public CheckBox checkBox;
    public CheckBox selectAll;
    public CheckBox selectAllCheck;
    public ImageView search;
    public ImageView filterButton;
    public ImageView icFilter;
    public ImageView trashIcon;
    public ImageView menu;

    // Names shared by both uses.
    public View backOrDeleteButton;
    /**
     * Typed View because it holds a CheckBox in a top_bar binding but the restore AppCompatButton
     * on the trash screen.
     */
    public View selectAllOrRestoreButton;
    public LinearLayout noTrashOrSelectLayout;
    public LinearLayout linearLayout;
    /**
     * Typed Object because it holds tv_title in a top_bar binding but the nested TopBarBinding on
     * the trash screen.
     */
    public Object titleOrTopBar;
    public Object nestedBinding;

    // activity_vault_trash
    public LinearLayout actionLayout;
    public ConstraintLayout dataLayout;
    public ConstraintLayout constraintLayout;
    public RecyclerView recyclerView;
    /**
     * The trash screen's own top_bar include, null in the other two uses; getSelectAllLayout
     * depends on that null.
     */
    public TopBarBinding topBar;

    // result_card of the scanning layout
    public TextView txtFilesCount;
    public TextView txtInfectedFilesCount;
    public TextView txtScannedFiles;
    public TextView txtScannedFilesCount;
    public TextView txtScanningStatus;
    public View vTotalApps;
    public View vTotalFiles;

    /**
     * Reached only through bind. The root is also stored as toolbarLayout, so both fields name the
     * bar.
     */
    private TopBarBinding(ConstraintLayout root, ImageView back, TextView title, LinearLayout checkAll,
            CheckBox checkBox, ImageView search, ImageView filter, ImageView trash, ImageView menu) {
        this.rootView = root;
        this.toolbarLayout = root;
        this.back = back;
        this.backButton = back;
        this.btnBack = back;
        this.ivBackArrow = back;
        this.imgBack = back;
        this.backOrDeleteButton = back;
        this.title = title;
        this.titleText = title;
        this.tvTitle = title;
        this.txtTitle = title;
        this.tvDocText = title;
        this.titleOrTopBar = title;
        this.checkAllLayout = checkAll;
        this.lyCheckAll = checkAll;
        this.selectLayout = checkAll;
        this.noTrashOrSelectLayout = checkAll;
        this.linearLayout = checkAll;
        this.checkBox = checkBox;
        this.selectAll = checkBox;
        this.selectAllCheck = checkBox;
        this.selectAllOrRestoreButton = checkBox;
        this.search = search;
        this.filterButton = filter;
        this.icFilter = filter;
        this.trashIcon = trash;
        this.menu = menu;
    }

    /** The whole vault-trash screen. */
    public TopBarBinding(ConstraintLayout rootView, AppCompatButton deleteButton, AppCompatButton restoreButton,
            LinearLayout actionLayout, ConstraintLayout dataLayout, LinearLayout noTrashLayout,
            RecyclerView recyclerView, TopBarBinding topBar) {
        // Leaves every top_bar field, including checkBox, null; the select-all box is reached
        // through topBar instead.
        this.rootView = rootView;
        this.backOrDeleteButton = deleteButton;
        this.selectAllOrRestoreButton = restoreButton;
        this.actionLayout = actionLayout;
        this.dataLayout = dataLayout;
        this.constraintLayout = dataLayout;
        this.noTrashOrSelectLayout = noTrashLayout;
        this.linearLayout = noTrashLayout;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
        this.titleOrTopBar = topBar;
        this.nestedBinding = topBar;
    }

    /** The result card of the scanning layout. */
    public TopBarBinding(LinearLayout resultCard, TextView txtFilesCount, TextView txtInfectedFilesCount,
            TextView txtScannedFiles, TextView txtScannedFilesCount, TextView txtScanningStatus,
            View vTotalApps, View vTotalFiles) {
        // Sets only the root and the card's counters; every top_bar and trash-screen field stays
        // null.
        this.rootView = resultCard;
        this.txtFilesCount = txtFilesCount;
        this.txtInfectedFilesCount = txtInfectedFilesCount;
        this.txtScannedFiles = txtScannedFiles;
        this.txtScannedFilesCount = txtScannedFilesCount;
        this.txtScanningStatus = txtScanningStatus;
        this.vTotalApps = vTotalApps;
        this.vTotalFiles = vTotalFiles;
    }

    /** The top bar holding the select-all box: on the vault-trash screen its top_bar include. */
    public TopBarBinding getSelectAllLayout() {
        // A top_bar binding has no topBar and returns itself. The trash screen returns its nested
        // bar, whose checkBox is set.
        return topBar != null ? topBar : this;
    }

    public CheckBox getSelectAllCheckBox() {
        // Null on trash-screen and result-card bindings, which never set checkBox; for those, call
        // it on getSelectAllLayout().
        return checkBox;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TopBarBinding inflate(LayoutInflater inflater) {
        // With no parent, attachToParent must stay false, since addView would otherwise be called
        // on null.
        return inflate(inflater, null, false);
    }

    public static TopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout's own root, which bind then casts
        // to ConstraintLayout.
        View root = inflater.inflate(R.layout.top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the eight required views in order and goes on only while each one is found, so id
     * names the lookup that failed.
     */
    public static TopBarBinding bind(View view) {
        int id = R.id.iv_back;
        ImageView back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.check_all;
                LinearLayout checkAll = ViewBindings.findChildViewById(view, id);
                if (checkAll != null) {
                    id = R.id.cb_select_all;
                    CheckBox checkBox = ViewBindings.findChildViewById(view, id);
                    if (checkBox != null) {
                        id = R.id.iv_search;
                        ImageView search = ViewBindings.findChildViewById(view, id);
                        if (search != null) {
                            id = R.id.ic_filter;
                            ImageView filter = ViewBindings.findChildViewById(view, id);
                            if (filter != null) {
                                id = R.id.iv_trash;
                                ImageView trash = ViewBindings.findChildViewById(view, id);
                                if (trash != null) {
                                    id = R.id.iv_menu;
                                    ImageView menu = ViewBindings.findChildViewById(view, id);
                                    if (menu != null) {
                                        // The cast requires the bound view to be the top_bar root
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException.
                                        return new TopBarBinding((ConstraintLayout) view, back, title, checkAll,
                                                checkBox, search, filter, trash, menu);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, a layout without iv_search fails
        // after four finds, and the message names iv_search.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
