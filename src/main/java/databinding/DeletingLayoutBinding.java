package databinding;

import android.view.View;

/** ui.DeletingLayoutBinding under the name this package's callers import. */
public class DeletingLayoutBinding extends ui.DeletingLayoutBinding {
    private DeletingLayoutBinding(ui.DeletingLayoutBinding binding) {
        super(binding.rootLayout, binding.cleanAnim, binding.messageText);
    }

    public static DeletingLayoutBinding bind(View view) {
        return new DeletingLayoutBinding(ui.DeletingLayoutBinding.bind(view));
    }
}
