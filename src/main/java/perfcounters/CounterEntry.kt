package perfcounters

import java.util.concurrent.atomic.AtomicLong

/** A named performance counter. */
class CounterEntry(@JvmField val name: String) {
    @JvmField val count = AtomicLong(0)
}
