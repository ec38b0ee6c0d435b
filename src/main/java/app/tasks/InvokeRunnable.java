/*
 * Wraps an Action as a Runnable whose run calls invoke on it once.
 */
package app.tasks;

import app.billing.ActivityUtils;

public final class InvokeRunnable implements Runnable {
    public final int classId;
    public final Action action;

    public InvokeRunnable(Action action, int i) {
        this.classId = i;
        this.action = action;
    }

    @Override
    public final void run() {
        int i = this.classId;
        Action runnable = this.action;
        // Both branches behave the same way, so classId does not change what run does; any int
        // value ends in one invoke call.
        switch (i) {
            case 0:
                boolean z = ActivityUtils.isLoading;
                runnable.invoke();
                return;
            default:
                boolean z2 = ActivityUtils.isLoading;
                runnable.invoke();
                return;
        }
    }
}
