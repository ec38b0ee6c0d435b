/*
 * Suspension record for StateMachine.run, holding the resume label and the saved machine between
 * calls.
 */
package app.serial2;

import app.coroutine.ContinuationImpl;

public final class LoopContinuation extends ContinuationImpl {

    public final StateMachine owner;
    public int label;
    public StateMachine machine;
    /**
     * Receives the value passed in on resumption before run is re-entered with this record.
     */
    public Object value;

    public LoopContinuation(StateMachine stateMachine, ContinuationImpl Continuation) {
        super(Continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
