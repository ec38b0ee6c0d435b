package ui;

import android.view.View;

import app.scan.ui.ClickListener;
import app.scan.ui.ContentBinding;

/** The deleting_layout binding (app.scan.ui.ContentBinding) under the name this package's callers import. */
public class DeletingLayoutBinding extends ClickListener {
    private DeletingLayoutBinding(ContentBinding binding) {
        super(binding);
    }

    public static DeletingLayoutBinding bind(View view) {
        return new DeletingLayoutBinding(ContentBinding.bind(view));
    }
}
