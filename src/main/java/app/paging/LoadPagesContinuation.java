/*
 * Saved state for a suspended VirusScanner.scanApps call; invokeSuspend stores the resumed result
 * and re-enters scanApps with this object.
 */
package app.paging;

import java.util.Iterator;
import java.util.List;

public final class LoadPagesContinuation extends bh.c_2 {
    public final VirusScanner owner;
    public List results;
    public List items;
    public int label;
    public Object result;
    public int index;
    public Iterator iterator;

    public LoadPagesContinuation(VirusScanner owner, bh.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption before scanApps is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return VirusScanner.scanApps(this.owner, null, this);
    }
}
