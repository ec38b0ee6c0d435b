// Stand-in for the Mintegral (mbridge) ad SDK, which Maven Central does not serve. No SDK view is
// ever shown here, so its click handlers have nothing to do.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MoreOfferContainerView extends LinearLayout {
    public MoreOfferContainerView(Context context) {
        super(context);
    }

    public static void c(MoreOfferContainerView view, View clicked) {
    }
}
