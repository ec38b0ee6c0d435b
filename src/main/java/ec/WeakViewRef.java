package ec;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view held weakly, so a tracker never keeps a closed ad's view alive. */
public class WeakViewRef extends WeakReference<View> {
    public WeakViewRef(View view) {
        super(view);
    }
}
