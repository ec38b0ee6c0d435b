/*
 * Adapts a GenericListener to the platform AccessibilityNodeProvider. Node creation and focus
 * lookups ask the listener for a NodeInfo and return the platform node it wraps, while actions are
 * passed to the listener's handleResult.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.base.GenericListener;

/** The platform node provider that hands the framework's questions to a {@link GenericListener}. */
public class LegacyNodeProvider extends AccessibilityNodeProvider {
    public final GenericListener compat;

    public LegacyNodeProvider(GenericListener compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = compat.createNodeInfo(virtualViewId);
        // When the listener has no NodeInfo for the id, the framework gets null instead of a node.
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The listener's boolean becomes the framework's answer to whether the action was handled.
        return compat.handleResult(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = compat.findFocus(focus);
        return node == null ? null : node.info;
    }
}
