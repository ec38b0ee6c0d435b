/*
 * Wraps a ResultSupplier as a Runnable. A fixed int id decides whether run calls invoke directly
 * or hands the supplier to one of two u_2 methods.
 */
package app.tasks;

import app.function.ResultSupplier;

public final class DispatchRunnable implements Runnable {
    public final int classId;
    public final ResultSupplier supplier;

    public DispatchRunnable(int i, ResultSupplier resultSupplier) {
        this.classId = i;
        this.supplier = resultSupplier;
    }

    @Override
    public final void run() {
        int i = this.classId;
        ResultSupplier function02 = this.supplier;
        // Ids 1 and 2 pass the supplier on without invoking it here. Ids 0, 3 and 4, and every
        // other value, call invoke and ignore its return value.
        switch (i) {
            case 0:
                function02.invoke();
                return;
            case 1:
                com.vungle.ads.internal.util.u_2.b(function02);
                return;
            case 2:
                com.vungle.ads.internal.util.u_2.a(function02);
                return;
            case 3:
                function02.invoke();
                return;
            case 4:
                function02.invoke();
                return;
            default:
                function02.invoke();
                return;
        }
    }
}
