/*
 * Suspension record for SessionConfig.resume, keeping the resume label and a job between calls;
 * invokeSuspend stores the value it is resumed with in input, sets the high bit of label, and
 * re-enters resume with this record.
 */
package app.serial2;

import app.coroutine.ContinuationImpl;
import app.job.Job;

public final class StateContinuation extends ContinuationImpl {

    public final SessionConfig owner;
    public int label;
    public Job job;
    public Object input;
    public Object result;

    public StateContinuation(SessionConfig sessionConfig, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = sessionConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
