package androidx.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** App-own static forwarders to the lifecycle coroutine helpers. */
public final class w0_2 {
    private w0_2() {
    }

    /** The flow collected only while the lifecycle is at least the given state. */
    public static <T> Flow<T> e(Flow<T> flow, Lifecycle lifecycle, Lifecycle.State state) {
        return FlowExtKt.flowWithLifecycle(flow, lifecycle, state);
    }

    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Runs the block each time the lifecycle reaches the state, cancelling it when it drops below. */
    public static Object i(Lifecycle lifecycle, Lifecycle.State state,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block,
            Continuation<? super kotlin.Unit> continuation) {
        return RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, block, continuation);
    }
}
