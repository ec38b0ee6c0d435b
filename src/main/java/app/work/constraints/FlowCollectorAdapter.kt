/*
 * Each emit casts delegate and target according to kind. Kind 0 forwards constraint states to a
 * listener for a WorkSpec, and kind 1 drives the Wi-Fi info screen from WifiInfoState. Kind 2
 * forwards values while a predicate holds, and kind 3 stores the first accepted value and then
 * stops collection. Kind 4 runs an action before forwarding, and any other kind turns counts into
 * a single START command. The casts are unchecked, so mismatched arguments fail with
 * ClassCastException only at the first emission.
 */
package app.work.constraints

import ads.AdConfig
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache.ChipGroupChangeListener
import app.media.vault.ActionCallback
import app.scan.ui.LoadingLayoutBinding
import app.scan.ui.ScanLayoutBinding
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.components.WifiInfoState
import flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import flowinternal.AbortFlowException
import kotlin.jvm.internal.Ref
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.OnConstraintsStateChangedListener

/**
 * Collector shared by several flow operations; [kind] selects which one runs,
 * [delegate] and [target] hold that operation's two arguments.
 */
class FlowCollectorAdapter<T>(
    @JvmField val kind: Int,
    @JvmField val delegate: Any,
    @JvmField val target: Any
) : FlowCollector<T> {
    /**
     * Builds the kind 4 form: action runs on each value, and then delegate receives it.
     */
    constructor(delegate: FlowCollector<T>, action: suspend (T) -> Unit) : this(
        4,
        delegate,
        action
    )

    // Emits START once, on the first positive count.
    suspend fun emitStartAndWait(i: Int) {
        if (i > 0) {
            // The flag lives in the BooleanRef passed as delegate, so it persists across
            // emissions. For example, counts 0, 2, 5 produce exactly one START, at 2.
            val started = delegate as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (this.target as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(taskParams: T) {
        when (kind) {
            0 -> (delegate as OnConstraintsStateChangedListener).onConstraintsStateChanged(
                target as WorkSpec,
                taskParams as ConstraintsState
            )

            1 -> {
                val state = taskParams as WifiInfoState
                val scanLayoutBinding = delegate as ScanLayoutBinding
                // Status is matched by ordinal. 0 does nothing, 1 updates cardLayout and the
                // indicator root, and 2 runs the result path.
                when (state.infoStatus.ordinal) {
                    0 -> {}

                    1 -> {
                        c_2.O(scanLayoutBinding.cardLayout)
                        c_2.Q((scanLayoutBinding.indicator as LoadingLayoutBinding).rootLayout as ConstraintLayout)
                    }

                    2 -> {
                        val wifiActivity = target as WifiInfoActivity
                        // go is run either at once or as the interstitial's completion callback,
                        // wrapped in ChipGroupChangeListener code 18.
                        val go = NetworkCallbackUnregister(scanLayoutBinding, wifiActivity, state, 3)
                        if (!AdConfig.showWifiInfoInterstitial) {
                            val requestCode = WifiInfoActivity.defaultRequestCode
                            go()
                            return
                        }
                        // Both flags set means an interstitial is already under way, so a repeated
                        // emission returns without running go twice.
                        if (wifiActivity.skipNextResume && wifiActivity.resultPending) {
                            return
                        }
                        // When only resultPending is set, go runs directly. Otherwise both flags
                        // are set before showing the interstitial, which keeps a repeat emission
                        // out.
                        if (wifiActivity.resultPending) {
                            go()
                        } else {
                            wifiActivity.resultPending = true
                            wifiActivity.skipNextResume = true
                            wifiActivity.adManager.showInterstitial(
                                "WIFI_INFO_SCANNING_INTERSTITIAL_KEY",
                                wifiActivity.activityContext(),
                                AdConfig.showWifiInfoInterstitial,
                                ChipGroupChangeListener(go, 18)
                            )
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                // The first value the callback rejects throws AbortFlowException carrying this
                // collector, which ends collection. Values before it are emitted to target in
                // order.
                if ((delegate as ActionCallback).invoke(taskParams)) {
                    (this.target as FlowCollector<T>).emit(taskParams)
                } else {
                    throw AbortFlowException(this)
                }
            }

            3 -> {
                // A rejected value is dropped and collection continues. The first accepted value
                // is stored in the ObjectRef, and collection is aborted.
                if ((this.delegate as suspend (T) -> Boolean).invoke(taskParams)) {
                    (this.target as Ref.ObjectRef<Any?>).element = taskParams
                    throw AbortFlowException(this)
                }
            }

            4 -> {
                (this.target as suspend (T) -> Unit).invoke(taskParams)
                (this.delegate as FlowCollector<T>).emit(taskParams)
            }

            else -> {
                // Here the value must be a Number; toInt truncates any fractional or oversized
                // value before the positive check.
                emitStartAndWait((taskParams as Number).toInt())
            }
        }
    }
}
