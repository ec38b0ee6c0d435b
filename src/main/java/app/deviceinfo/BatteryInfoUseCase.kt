/*
 * Turns a battery-status intent into display values (health text, temperature, voltage, percent,
 * capacity, live power, estimated usage times and time to full) and publishes them through a
 * MutableStateFlow. updateBatteryState writes the main fields in one update, then batteryRemaining
 * in a second, and finally posts ActionRunnable id 0 two seconds later, which sets fetchStatus to
 * Done through the same _stateHolder. Each call posts a new delayed task, so repeated calls mark
 * the fetch done repeatedly.
 */
package app.deviceinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.components.BatteryInfoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.abs

class BatteryInfoUseCase(
    val batteryManager: BatteryManager
) {
    /**
     * Public and mutable because ActionRunnable writes fetchStatus into it; readers use stateFlow,
     * which DeviceSpecsProvider mirrors for its battery card.
     */
    val _stateHolder = MutableStateFlow(BatteryInfoState())
    val stateFlow = _stateHolder.asStateFlow()

    fun updateBatteryState(intent: Intent, activity: Activity) {
        // Health codes other than the five listed, including the default when the extra is
        // missing, show as Unknown.
        val batteryHealth =
            when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
                BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
                BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage"
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
                else -> "Unknown"
            }

        // The extra is in tenths of a degree Celsius: 312 becomes 31.2; a missing extra gives 0.0.
        val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)/10.0

        val currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val maxLevel = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)

        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL

        // Reads the design capacity through reflection on a hidden platform class; any failure,
        // such as the class or method being unavailable, gives 0.0, and toLong drops the fraction,
        // so 4500.0 becomes 4500.
        val capacity = try {
            val powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(activity)
            Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getBatteryCapacity")
                .invoke(powerProfile, ) as Double
        } catch (e: Exception) {
            0.0
        }.toLong()

        // Integer division truncates: level 57 on scale 200 gives 28.
        val percent = (currentLevel * 100 / maxLevel)
        // Charge left in mAh: 57 percent of a 4500 mAh capacity is 2565.0, and it is 0.0 whenever
        // the capacity could not be read.
        val currentCharge = (percent / 100.0) * capacity.toInt()

        // Divides the charge by fixed draws of 400, 100 and 300 mA for video, audio and network
        // time: 2565 / 400 = 6.41 before formatting.
        val timeAt400 = com.bumptech.glide.c_2.a0(currentCharge / 400.0)
        val timeAt100 = com.bumptech.glide.c_2.a0(currentCharge / 100.0)
        val timeAt300 = com.bumptech.glide.c_2.a0(currentCharge / 300.0)

        _stateHolder.update {
            val voltage = "${intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0).toFloat() / 1000} V"

            // With a null receiver this returns the current sticky battery intent without
            // registering anything. It runs inside the update lambda, which
            // MutableStateFlow.update may run more than once if another writer changes the state
            // concurrently.
            val currentIntent = activity.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            // Devices that cannot report this give Int.MIN_VALUE (or 0 on older targets); the
            // first case is turned into N/A below.
            val currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            val chargingVoltageMv = currentIntent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) ?: -1
            val currentStatus = currentIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            val isChargingNow = (currentStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                    currentStatus == BatteryManager.BATTERY_STATUS_FULL)
            // Example: 4200 mV and 1,500,000 µA give 4.2 V × 1.5 A = 6.3 W, shown as "+6.3 W"
            // while charging or full and "-6.3 W" otherwise; abs drops the current's own sign so
            // only the status picks the sign.
            val chargingWatts = if (currentNow != Int.MIN_VALUE && chargingVoltageMv > 0) {
                val V = chargingVoltageMv / 1000.0f
                // CURRENT_NOW is in microamperes.
                val I = currentNow / 1000000.0f
                val power = abs(V * I)
                val sign = if (isChargingNow) "+" else "-"
                // String.format uses the default locale, so the decimal separator follows the
                // device language.
                String.format("$sign%.1f W", power)
            } else {
                "N/A"
            }
            // batteryRemaining and fetchStatus are left unchanged here; they are set by the later
            // update and by ActionRunnable.
            it.copy(
                batteryPercent = percent,
                batteryHealth = batteryHealth,
                batteryPlugged = isCharging,
                temp = "$temperature°C",
                batteryVoltage = voltage,
                batteryCapacity = "$capacity mAh",
                batteryPower = chargingWatts,
                videoTime = timeAt400,
                audioTime = timeAt100,
                networkTime = timeAt300
            )

        }

        if (percent >= 100) {
            _stateHolder.update {
                it.copy(batteryRemaining = "Fully Charged")
            }
        } else {
            var formattedTime : String
            var chargeTimeMills :Long= 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Before Android P this stays 0 and the estimate below is used;
                // computeChargeTimeRemaining returns -1 when the time cannot be computed, for
                // example when not charging, which also falls to the estimate.
                chargeTimeMills = batteryManager.computeChargeTimeRemaining()
            }
            if (chargeTimeMills > 0) {

                // Example: 5,400,000 ms is 90 minutes, shown as "~ 1h 30m remaining".
                val totalMin = (chargeTimeMills / 1000 / 60).toInt()
                val hours = totalMin / 60
                val minutes = totalMin % 60

                formattedTime = if (hours > 0) {
                    "~ ${hours}h ${minutes}m remaining"
                } else {
                    "~ ${minutes}m remaining"
                }
            } else {
                val batteryLevel = percent
                // Assumes 1.5 percent per minute: at 40 percent, 60 / 1.5 gives 40 minutes; at 10
                // percent, 90 / 1.5 gives 60, shown as "~ 1h 0m remaining".
                val estimatedRemainingMinutes = ((100 - batteryLevel) / 1.5).toInt()

                val hours = estimatedRemainingMinutes / 60
                val minutes = estimatedRemainingMinutes % 60
                formattedTime = if (hours > 0) {
                    "~ ${hours}h ${minutes}m remaining"
                } else {
                    "~ ${minutes}m remaining"
                }
            }
            _stateHolder.update {
                it.copy(batteryRemaining = formattedTime)
            }


        }
        // Posted on the main looper so that ActionRunnable id 0 marks the fetch Done two seconds
        // after every call.
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 0), 2000)

    }
}
