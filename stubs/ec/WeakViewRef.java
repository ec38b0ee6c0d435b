// Stands in for an Open Measurement (OMID) SDK internal, not served: a weak reference to a tracked
// view, so tracking does not keep the view alive.
package ec;

import android.view.View;

import java.lang.ref.WeakReference;

public class WeakViewRef extends WeakReference<View> {
    public WeakViewRef(View view) {
        super(view);
    }
}
