package app.paging;

public final class ReadContinuation extends bh.c_2 {
    public Object value;
    public int state;
    public final VirusScanner owner;

    public ReadContinuation(VirusScanner owner, bh.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit marks a resumption before re-entering collectInstalled with the scanner's context
        // and this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectInstalled(this.owner.getContext(), this);
    }
}
