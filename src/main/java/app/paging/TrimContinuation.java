package app.paging;

import java.util.Iterator;

public final class TrimContinuation extends bh.c_2 {
    public final VirusScanner owner;

    public Iterator entries;

    public Object lastValue;
    public int state;
    public boolean dirty;

    public TrimContinuation(VirusScanner owner, bh.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // Sign bit marks a resumption. The flag the call began with and this continuation are
        // passed back into flagAll.
        this.state |= Integer.MIN_VALUE;
        return this.owner.flagAll(this.dirty, this);
    }
}
