package observers

import androidx.lifecycle.Observer

/** An Observer that hands each new value to a function. */
class FunctionObserver(@JvmField val function: (Any?) -> Unit, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
