/*
 * Coroutine body that writes page settings into the owner's shared AntiVirusScanState. create
 * rebuilds the action from the same captured values, and invoke runs that new instance.
 * invokeSuspend copies the current state with the transform, the truncated scale, the page count
 * and pageSize + 1 put in, leaving other fields to the copy call.
 */
package app.paging;

import java.util.List;

import app.request.ItemRequest;
import malware.scan.AntiVirusScanState;
import kotlinx.coroutines.CoroutineScope;
import wh.x0_2;

public final class UpdatePagesAction extends bh.j implements jh.p_2 {
    public final List pages;
    public final int pageSize;
    public final ItemRequest transform;
    public final VirusScanner owner;
    public final float scale;

    public UpdatePagesAction(VirusScanner owner, int i, float f, List list,
            ItemRequest request, zg.c_2 continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.owner = owner;
        this.pageSize = i;
        this.scale = f;
        this.pages = list;
        this.transform = request;
    }

    @Override
    public final zg.c_2 create(Object obj, zg.c_2 continuation) {
        List list = this.pages;
        ItemRequest request = this.transform;
        return new UpdatePagesAction(this.owner, this.pageSize, this.scale, list, request, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Object invokeSuspend = ((UpdatePagesAction) create(
                (CoroutineScope) scope,
                (zg.c_2) continuation)).invokeSuspend(vg.x_2.a);
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object updated;
        AntiVirusScanState uiState;
        vg.a_2.e(obj);
        x0_2 flow = this.owner.stateFlow;
        // Retry loop: each pass reads the current value with j and builds a copy from it, and
        // repeats until i accepts that pair, so every attempt starts from a fresh read.
        do {
            obj = flow.j();
            uiState = (AntiVirusScanState) obj;
            // (int) this.scale drops the fraction, so 2.7f is stored as 2; with pageSize 10 the
            // state gets 11, and pages.size() gives the page count.
            updated = AntiVirusScanState.copy(uiState, null, null, 0, 0,
                    null, 0, this.transform, (int) this.scale,
                    this.pages.size(), 0, null, null, this.pageSize + 1, 0, 0, 0, null, 0, null,
                    null, -552961);
        } while (!flow.i(obj, updated));
        // The coroutine completes with the unit value once the update is accepted.
        return vg.x_2.a;
    }
}
