package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** One virtual view's accessibility node, as handed out by a node provider. */
public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
