// Stands in for an Open Measurement (OMID) SDK internal, not served: the app-state observer that
// tells tracked web views about foreground changes. The plain one tells nobody and sees no focus.
package kc;

public class WebViewStateBase {
    public final int kind;

    public WebViewStateBase(int kind) {
        this.kind = kind;
    }

    public void notifyState(boolean foreground) {
    }

    public boolean hasFocus() {
        return false;
    }
}
