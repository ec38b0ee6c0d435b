/*
 * Stateless helpers: names for integer state and visibility codes, an applyState routine that
 * attaches, shows, hides or detaches a view, two small formulas, and string-building shortcuts.
 * Some shortcuts start a fresh StringBuilder and return its text or the builder itself. Others
 * append to a caller-owned builder and return its whole accumulated text.
 */
package app.fragment.effects

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.j5_2
import com.applovin.impl.sdk.p_2
import com.applovin.impl.sdk.utils.JsonUtils
import enums.EnumOrdinals
import metrics.Metrics
import org.json.JSONArray
import org.json.JSONObject
import registry.MetricsRegistry
import timing.Timer2
import java.util.Collections
import java.util.HashMap
import java.util.Iterator

object FragmentUtils {
    /**
     * logger.a receives the builder's whole accumulated text under tag, not just s.
     */
    fun appendAndLog(builder: StringBuilder, s: String, logger: p_2, tag: String) {
        builder.append(s)
        logger.a(tag, builder.toString())
    }

    /**
     * Any code outside 1 to 3, including 0, yields the four-letter string "null", not a null
     * reference.
     */
    fun operationStateName(state: Int): String = when (state) {
        3 -> "REMOVING"
        2 -> "ADDING"
        1 -> "NONE"
        else -> "null"
    }

    /**
     * Same scheme over codes 1 to 4, e.g. 3 gives "GONE".
     */
    fun visibilityName(visibility: Int): String = when (visibility) {
        4 -> "INVISIBLE"
        3 -> "GONE"
        2 -> "VISIBLE"
        1 -> "REMOVED"
        else -> "null"
    }

    /**
     * Branches on EnumOrdinals.ordinal(state), not on state itself; an ordinal outside 0 to 3
     * changes nothing.
     */
    fun applyState(state: Int, view: View, container: ViewGroup) {
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "SpecialEffectsController: Calling apply state")
        }
        when (EnumOrdinals.ordinal(state)) {
            1 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Setting view $view to VISIBLE"
                    )
                }
                // The view is added to container only when it has no ViewGroup parent, since
                // addView throws IllegalStateException for a child that already has one; a view
                // inside some other ViewGroup stays there and is just made visible.
                val viewParent = view.parent
                var parent = if (viewParent is ViewGroup) viewParent else null
                if (parent == null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v(
                            "FragmentManager",
                            "SpecialEffectsController: Adding view $view to Container $container"
                        )
                    }
                    container.addView(view)
                }
                view.visibility = View.VISIBLE
            }
            2 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                }
                view.visibility = View.GONE
            }
            3 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Setting view $view to INVISIBLE"
                    )
                }
                view.visibility = View.INVISIBLE
            }
            // Removes the view from whatever ViewGroup holds it, which need not be container; a
            // detached view is left alone and nothing is logged.
            0 -> {
                val viewParent = view.parent
                var parent = if (viewParent is ViewGroup) viewParent else null
                if (parent != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v(
                            "FragmentManager",
                            "SpecialEffectsController: Removing view $view from container $parent"
                        )
                    }
                    parent.removeView(view)
                }
            }
        }
    }

    /**
     * Example: value 5, first 2, second 3, modifier 1 gives (5 - 2) * 3 + 1 = 10.
     */
    fun lerpScaled(value: Float, first: Float, second: Float, modifier: Float): Float =
        (value - first) * second + modifier

    /** value * first / second + third */
    fun scaleAdd(value: Int, first: Int, second: Int, third: Int): Int =
        value * first / second + third

    /**
     * Consumes one element and reads its class only to discard it, then returns, not throws, a new
     * ClassCastException. An exhausted iterator makes next() throw NoSuchElementException first,
     * and a null element makes !! throw NullPointerException.
     */
    fun castFailure(ignored: Iterator<*>): ClassCastException {
        ignored.next()!!::class.java
        return ClassCastException()
    }

    /**
     * The char goes last though it is the first parameter: ('!', "ab", "cd") gives "abcd!".
     */
    fun concatCharSuffix(ch: Char, prefix: String, suffix: String): String =
        StringBuilder(prefix).append(suffix).append(ch).toString()

    fun concatIntPair(first: Int, second: Int, prefix: String, sep: String): String =
        StringBuilder(prefix).append(first).append(sep).append(second).toString()

    fun concatIntPairSuffix(
        first: Int,
        second: Int,
        prefix: String,
        sep: String,
        suffix: String,
    ): String =
        StringBuilder(prefix).append(first).append(sep).append(second).append(suffix).toString()

    @JvmStatic
    fun concatIntString(n: Int, suffix: String): String =
        n.toString() + suffix

    fun concatIntStringSuffix(n: Int, prefix: String, suffix: String): String =
        StringBuilder(prefix).append(n).append(suffix).toString()

    /**
     * Returns all of out's text, including what it held before, not only the two appended values;
     * appendTwo and appendBoolChar do the same.
     */
    fun appendLongAndString(n: Long, s: String, out: StringBuilder): String {
        out.append(n)
        out.append(s)
        return out.toString()
    }

    /**
     * An absent adapter or layout manager prints as "null", and the returned text includes
     * everything already in out.
     */
    fun appendRecyclerState(view: RecyclerView, out: StringBuilder): String {
        out.append(" ").append(view).append(", adapter:").append(view.adapter)
            .append(", layout:").append(view.layoutManager).append(", context:").append(view.context)
        return out.toString()
    }

    fun concatFragment(prefix: String, f: Fragment, suffix: String): String =
        StringBuilder(prefix).append(f).append(suffix).toString()

    fun concatTwo(prefix: String, suffix: String): String =
        StringBuilder(prefix).append(suffix).toString()

    fun concatFive(a: String, b: String, c: String, d: String, e: String): String =
        StringBuilder(a).append(b).append(c).append(d).append(e).toString()

    @JvmStatic
    fun appendTwo(out: StringBuilder, a: String, b: String): String {
        out.append(a)
        out.append(b)
        return out.toString()
    }

    fun appendBoolChar(out: StringBuilder, b: Boolean, c: Char): String {
        out.append(b)
        out.append(c)
        return out.toString()
    }

    /**
     * Returns the builder, not a String, so callers can keep appending.
     */
    fun builderIntPairSuffix(
        first: Int,
        second: Int,
        prefix: String,
        sep: String,
        suffix: String,
    ): StringBuilder =
        StringBuilder(prefix).append(first).append(sep).append(second).append(suffix)

    fun builderIntStringSuffix(n: Int, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(n).append(suffix)

    fun builderFive(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    /**
     * Single calls are synchronized, but iterating the map still needs a synchronized block on it.
     */
    fun newSynchronizedMap(): MutableMap<Any?, Any?> = Collections.synchronizedMap(HashMap())

    /**
     * Takes key before source, the reverse of the order passed to JsonUtils.getJSONArray, with a
     * fresh empty JSONArray as third argument.
     */
    fun getJsonArray(key: String, source: JSONObject): JSONArray =
        JsonUtils.getJSONArray(source, key, JSONArray())

    fun getJsonObject(j5: j5_2, key: String): JSONObject =
        j5.a(key, JSONObject())

    fun appendIntPairs(first: Int, second: Int, mid: String, end: String, out: StringBuilder) {
        out.append(first)
        out.append(mid)
        out.append(second)
        out.append(end)
    }

    /**
     * Elapsed time goes to target while source, which may be another Metrics object, is
     * registered; timing is applied first.
     */
    @JvmStatic
    fun applyAndRegister(timer: Timer2, target: Metrics, source: Metrics) {
        target.applyTiming(timer.elapsed())
        MetricsRegistry.register(source)
    }

    /**
     * Null passes; any non-null value, of any type, triggers ClassCastException.
     */
    fun requireNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun logConcat(prefix: String, suffix: String, logger: p_2, tag: String) {
        logger.a(tag, StringBuilder(prefix).append(suffix).toString())
    }
}
