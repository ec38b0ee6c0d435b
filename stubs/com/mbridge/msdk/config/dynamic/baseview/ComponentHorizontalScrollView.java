// Stand-in for the Mintegral (mbridge) ad SDK, which Maven Central does not serve. No SDK view is
// ever shown here, so its click handlers have nothing to do.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ComponentHorizontalScrollView extends HorizontalScrollView {
    public ComponentHorizontalScrollView(Context context) {
        super(context);
    }

    public static void a(ComponentHorizontalScrollView view, View clicked) {
    }
}
