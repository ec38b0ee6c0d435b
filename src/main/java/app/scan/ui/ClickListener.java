package app.scan.ui;

import android.view.View;

/** The deleting_layout binding (ContentBinding) under the name the scan-item holders use. */
public class ClickListener extends ContentBinding {
    protected ClickListener(ContentBinding binding) {
        super(binding.rootLayout, binding.cleanAnim, binding.messageText);
    }

    public static ClickListener bind(View view) {
        return new ClickListener(ContentBinding.bind(view));
    }
}
