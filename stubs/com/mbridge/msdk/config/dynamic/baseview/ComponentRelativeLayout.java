// Stand-in for the Mintegral (mbridge) ad SDK, which Maven Central does not serve. No SDK view is
// ever shown here, so its click handlers have nothing to do.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class ComponentRelativeLayout extends RelativeLayout {
    public ComponentRelativeLayout(Context context) {
        super(context);
    }

    public static void a(ComponentRelativeLayout view, View clicked) {
    }
}
