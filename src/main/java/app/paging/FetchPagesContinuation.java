/*
 * Saved state for a suspended VirusScanner.scanFiles call: the fields keep that call's locals
 * (page list, iterator, counters, cursor) across a suspension, and invokeSuspend re-enters
 * scanFiles with this object when the coroutine resumes.
 */
package app.paging;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import malware.scan.AntiVirusScanState;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FetchPagesContinuation extends bh.c_2 {
    public final VirusScanner owner;
    public MutableStateFlow source;
    public AntiVirusScanState page;
    public List pending;
    public Iterator pageIterator;
    public List pageList;
    public Collection collected;
    public Object lastResult;
    public int state;
    public int pageIndex;
    public int retries;
    public int loaded;
    public int total;
    public Object cursor;
    public Object current;

    public FetchPagesContinuation(VirusScanner owner, bh.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sign bit marks a resumption before re-entering scanFiles with the owner, a null argument
        // and this continuation.
        this.state |= Integer.MIN_VALUE;
        return VirusScanner.scanFiles(this.owner, null, this);
    }
}
