package databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A root with four views, shared by two layouts: the vault progress dialog
 * (dialog_media_vault_progress: animation, current count, title, total) and the notification-apps
 * list (block-all switch, data layout, progress bar, list).
 */
public final class Bundle2 implements ViewBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;

    // dialog_media_vault_progress
    public final View loadingAnimation;
    public final View tvCurrent;
    public final View tvTitle;
    public final View tvTotal;

    // notification apps list
    public final View blockAllCheck;
    public final View dataLayout;
    public final View progressBar;
    public final View recBlockedApps;
    /** The notification-apps views under the names the list loader uses. */
    public final View content;
    public final CompoundButton blockAllSwitch;
    public final RecyclerView recyclerView;

    public Bundle2(View root, View first, View second, View third, View fourth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.loadingAnimation = first;
        this.tvCurrent = second;
        this.tvTitle = third;
        this.tvTotal = fourth;
        this.blockAllCheck = first;
        this.dataLayout = second;
        this.progressBar = third;
        this.recBlockedApps = fourth;
        this.content = second;
        this.blockAllSwitch = first instanceof CompoundButton ? (CompoundButton) first : null;
        this.recyclerView = fourth instanceof RecyclerView ? (RecyclerView) fourth : null;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
