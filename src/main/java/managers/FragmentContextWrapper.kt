package managers

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import util.Checks

/**
 * The context an injected fragment hands out: it keeps the fragment and inflates through a
 * LayoutInflater bound to itself. Everything is dropped when the fragment is destroyed.
 */
open class FragmentContextWrapper private constructor(
    base: Context,
    private var baseInflater: LayoutInflater?,
    fragment: Fragment
) : ContextWrapper(base) {
    private var fragment: Fragment? = fragment
    private var inflater: LayoutInflater? = null

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.fragment = null
            baseInflater = null
            inflater = null
        }
    }

    init {
        fragment.lifecycle.addObserver(lifecycleObserver)
    }

    constructor(base: Context?, fragment: Fragment) :
        this(Checks.checkNotNull(base, "Base context is null"), null, fragment)

    constructor(baseInflater: LayoutInflater, fragment: Fragment) :
        this(baseInflater.context, baseInflater, fragment)

    fun getFragment(): Fragment = Checks.checkNotNull(fragment, "The fragment has already been destroyed.")

    override fun getSystemService(name: String): Any? {
        if (Context.LAYOUT_INFLATER_SERVICE != name) return baseContext.getSystemService(name)
        if (inflater == null) {
            val base = baseInflater
                ?: (baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also { baseInflater = it }
            inflater = base.cloneInContext(this)
        }
        return inflater
    }
}
