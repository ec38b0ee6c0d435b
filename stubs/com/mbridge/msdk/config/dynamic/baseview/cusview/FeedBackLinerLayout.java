// Stand-in for the Mintegral SDK's feedback reason list (com.mbridge), which Maven Central does not
// serve: a click on a reason's radio button checks it and makes it the chosen reason.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class FeedBackLinerLayout extends LinearLayout {
    public CharSequence selectedReason;

    public FeedBackLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void b(FeedBackLinerLayout layout, RadioButton button, View clicked) {
        button.setChecked(true);
        layout.selectedReason = button.getText();
    }
}
