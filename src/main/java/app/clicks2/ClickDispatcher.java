/*
 * Click listener that forwards each click to a static handler picked by kind: kind 0 goes to
 * ComponentScrollView.a, any other kind to ComponentTextView.a, passing the stored target and the
 * clicked view.
 */
package app.clicks2;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;

public final class ClickDispatcher implements View.OnClickListener {
   public final View target;
   public final int kind;

   public ClickDispatcher(int kind, View target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      // The target is cast to match the kind, so a mismatched pair throws ClassCastException on
      // click.
      switch(this.kind) {
         case 0:
            ComponentScrollView.a((ComponentScrollView)this.target, v);
            break;
         default:
            ComponentTextView.a((ComponentTextView)this.target, v);
            break;
      }

   }

}
