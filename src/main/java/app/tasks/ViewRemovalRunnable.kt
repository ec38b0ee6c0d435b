/*
 * Runs after an animation ends: kind 0 removes a child from its parent, counts the removal and
 * invokes the callback when the count reaches limit. Any other kind passes its fields to h0_2.a.
 */
package app.tasks

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.view.View
import android.view.ViewGroup
import com.applovin.impl.h0_2
import com.applovin.impl.sdk.p_2
import kotlin.jvm.internal.Ref

class ViewRemovalRunnable(
    val host: Any,
    val view: Any,
    val counter: Any,
    val limit: Int,
    val callback: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val parent = host as ViewGroup
                val child = view as View
                val counterVal = counter as Ref.IntRef
                val cb = callback as (() -> Unit)?
                parent.removeView(child)
                // The counter is shared across runs. With limit 3, the third removal makes it 3
                // and fires the callback once; later removals pass the limit and never fire it.
                counterVal.element++
                if (counterVal.element == limit) cb?.invoke()
            }
            else -> {
                h0_2.a(
                    host as h0_2,
                    view as SensorEventListener,
                    counter as Sensor,
                    limit,
                    callback as p_2?
                )
            }
        }
    }
}
