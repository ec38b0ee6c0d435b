package b2

import java.util.concurrent.Executor

/**
 * The copied Room database: whether it runs in compatibility mode ([k]), is open ([n]) and is in
 * a transaction ([l]), the executor transactions run on ([d]) and the thread-local that marks a
 * transaction thread ([i]).
 */
abstract class y_2 {
    @JvmField
    val i = ThreadLocal<Int>()

    abstract fun k(): Boolean

    abstract fun n(): Boolean

    abstract fun l(): Boolean

    abstract val d: Executor
}
