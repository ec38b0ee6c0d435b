package app.worker;

import app.coroutine.ContinuationImpl;

import com.torteren.antivirus.clean.aztac.core.utils.worker.CleanupWorker;

/**
 * Holds the suspended state of CleanupWorker.doWork. label tracks the resume point, and result
 * receives the value passed back on each resumption.
 */
public final class CleanupWorkerContinuation extends ContinuationImpl {

    public final CleanupWorker worker;
    public Object result;
    public int label;

    public CleanupWorkerContinuation(CleanupWorker CleanupWorker, ContinuationImpl Continuation) {
        super(Continuation);
        this.worker = CleanupWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
