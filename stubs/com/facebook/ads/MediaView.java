// Stand-in for Meta Audience Network (com.facebook.ads), which Maven Central does not serve.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }
}
