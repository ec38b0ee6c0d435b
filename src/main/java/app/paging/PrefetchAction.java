/*
 * Coroutine body that starts count FileScanCoroutine workers in the scope it runs in, each given
 * the same queue, key set, owner, counter and timing values. create copies the captured arguments
 * into a new instance bound to a scope, and invoke runs that new instance's invokeSuspend. Only
 * the first three fields and the owner are shared objects, so any coordination between workers
 * goes through them.
 */
package app.paging;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScope;
import th.z_2;

public final class PrefetchAction extends bh.j implements jh.p_2 {
    public final int count;
    public final ConcurrentLinkedQueue queue;
    public final VirusScanner owner;
    public final ConcurrentHashMap.KeySetView keys;
    public final AtomicInteger counter;
    public final int start;
    public final int step;
    /**
     * Passed unchanged to every worker along with start and step.
     */
    public final long timeout;

    /**
     * Set only by create; invokeSuspend reads the scope from here, not from its argument.
     */
    public Object scope;

    public PrefetchAction(int count, ConcurrentLinkedQueue concurrentLinkedQueue, ConcurrentHashMap.KeySetView keySetView,
            VirusScanner owner, AtomicInteger atomicInteger, int start, int step, long timeout, zg.c_2 continuation) {
        super(2, continuation);
        this.count = count;
        this.queue = concurrentLinkedQueue;
        this.keys = keySetView;
        this.owner = owner;
        this.counter = atomicInteger;
        this.start = start;
        this.step = step;
        this.timeout = timeout;
    }

    @Override
    public final zg.c_2 create(Object obj, zg.c_2 continuation) {
        PrefetchAction action = new PrefetchAction(this.count, this.queue, this.keys,
                this.owner, this.counter, this.start, this.step, this.timeout, continuation);
        // Without this assignment invokeSuspend would cast a null scope.
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Object invokeSuspend = ((PrefetchAction) create(
                (CoroutineScope) scope,
                (zg.c_2) continuation)).invokeSuspend(vg.x_2.a);
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope;
        coroutineScope = (CoroutineScope) this.scope;
        vg.a_2.e(obj);
        // One launch per count: with count 4, four workers are created in the same scope, all
        // sharing queue, keys and counter; a count of zero or less launches none.
        for (int i = 0; i < this.count; i++) {
            z_2.r(coroutineScope,
                    null,
                    null,
                    new FileScanCoroutine(this.queue, this.keys, this.owner, this.counter,
                            this.start, this.step, this.timeout, null),
                    3);
        }
        return vg.x_2.a;
    }
}
