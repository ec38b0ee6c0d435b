/*
 * Supplier bound to a media loader activity that returns one of its view model pieces, chosen by
 * kind. Kind 0 gives the default factory, kind 1 the view model store, and any other kind the
 * default creation extras. Each call reads the value from the activity at that moment, with no
 * caching.
 */
package app.media;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity;

import app.function.ResultSupplier;

public final class ViewModelSupplier implements ResultSupplier {
    public final int kind;
    public final MediaLoaderActivity activity;

    public ViewModelSupplier(MediaLoaderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MediaLoaderActivity activity = this.activity;
                return activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                MediaLoaderActivity activity2 = this.activity;
                return activity2.getViewModelStore();
            }
            default: {
                MediaLoaderActivity activity3 = this.activity;
                return activity3.getDefaultViewModelCreationExtras();
            }
        }
    }
}
