/*
 * Collects hardware and system details from the camera, window, Wi-Fi, activity and storage
 * services and turns them into eight localized spec cards. deviceSpecs reads each value at call
 * time, except the battery card, which takes the latest value of BatteryInfoUseCase's state
 * mirrored into batteryState; until that flow emits, the card shows BatteryInfoState defaults.
 * Labels and titles go through getLocalizedString, which builds a configuration context for the
 * language code saved in preferences. The camera helpers return placeholder values when reading
 * camera data throws an exception.
 */
package app.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.WindowManager
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.components.BatteryInfoState
import app.scanstate.DeviceInfoState
import app.cleaner.model.DeviceInfo
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.data.models.DeviceInfoModel
import app.billing.PrefsStore
import app.billing.StorageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import wh.p0_2
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

class DeviceSpecsProvider(
    val cameraManager: CameraManager,
    val wifiManager: WifiManager,
    val windowManager: WindowManager,
    val deviceInfoHelper: StorageInfo,
    batteryInfoUseCase: BatteryInfoUseCase,
    val sharedPreferences: PrefsStore
) {
    val _stateHolder = MutableStateFlow(DeviceInfoState())
    val stateFlow = _stateHolder.asStateFlow()
    /**
     * Mirrors the battery flow on an IO-dispatcher scope, starting from an empty BatteryInfoState,
     * so batteryState.value can be read at any time without suspending.
     */
    val batteryState = batteryInfoUseCase.stateFlow.stateIn(
        CoroutineScope(Dispatchers.IO),
        p0_2.a,
        BatteryInfoState()
    )


    /**
     * Returns (front, back), in that order. Camera id 0 is taken as the back camera and id 1 as
     * the front without checking lens facing; fewer than two cameras or a missing pixel array size
     * throws and is caught, giving None for both.
     */
    fun getCameraMegapixels(): Pair<String, String> {
        return try {
            val cameraIds = cameraManager.cameraIdList
            val backCamera = cameraManager.getCameraCharacteristics(cameraIds[0])
            val pixelArrayWidth = backCamera.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)!!.width
            val pixelArrayHeight = backCamera.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)!!.height
            // Uses 1,024,000 pixels per megapixel: 4000x3000 gives 11.72, rounded to 12. The back
            // value is shown as is, as "12 MP".
            val backCameraMegapixels = (pixelArrayWidth.toFloat() * pixelArrayHeight / 1024000f).roundToInt()

            val frontCamera = cameraManager.getCameraCharacteristics(cameraIds[1])
            val frontPixelArrayWidth = frontCamera.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)!!.width
            val frontPixelArrayHeight = frontCamera.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)!!.height
            val frontCameraMegapixels =
                ((frontPixelArrayWidth.toFloat() * frontPixelArrayHeight) / 1024000f).roundToInt()

            Pair("$frontCameraMegapixels MP", "$backCameraMegapixels MP")
        } catch (e: Exception) {
            Pair("None", "None")
        }
    }

    /**
     * Returns the string in the saved language, or in en when none is saved, whatever the app's
     * current locale; a null context gives an empty string. A new configuration context is created
     * on every call.
     */
    fun getLocalizedString(resId: Int, context: Context?): String {
        val localizedValue = if (context != null) {
            val preferredLocaleCode =
                sharedPreferences.prefs.getString("LOCALE_LANGUAGE_CODE", "en").toString()
            Log.d("B_Lang_code", "preferredLocaleCode: "+preferredLocaleCode)

            val locale = Locale(preferredLocaleCode)

            val config = context.resources.configuration
            val configuration = Configuration(config)
            configuration.setLocale(locale)

            val newContext = context.createConfigurationContext(configuration)
            newContext.getString(resId)
        } else {
            ""
        }
        Log.d("B_Lang_code", "localizedValue: "+localizedValue)
        return localizedValue
    }

    /**
     * Pixel size of the default display in its current rotation, as (width, height).
     */
    fun getScreenResolution(): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        return Pair(width, height)
    }

    /**
     * Picks the largest SurfaceTexture output size of camera id 0 by pixel area. Megapixels here
     * divide by 1,000,000, unlike the 1,024,000 in getCameraMegapixels, so 4000 x 3000 gives 12.0.
     * No camera, no sizes or any exception give (0.0, 0 x 0).
     */
    fun getMaxCameraResolution(): Pair<Double, Size> {
        return try {
            val backCameraId = cameraManager.cameraIdList
            if (backCameraId.isNotEmpty()) {
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[0])
                val configs = cameraCharacteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
                val sizes = configs!!.getOutputSizes(SurfaceTexture::class.java)
                if (sizes.isNotEmpty()) {
                    var maxSize = sizes[0]
                    for (size in sizes) {
                        // Strictly greater, so among sizes of equal area the first listed one is
                        // kept.
                        if (size.width * size.height > maxSize.width * maxSize.height) {
                            maxSize = size
                        }
                    }
                    val maxMegaPixelCount = (maxSize.width * maxSize.height) / 1e6
                    Pair(maxMegaPixelCount, maxSize)
                } else {
                    Pair(0.0, Size(0, 0))
                }
            } else {
                Pair(0.0, Size(0, 0)) // No camera available
            }
        } catch (e: InvocationTargetException) {
            Pair(0.0, Size(0, 0))
        } catch (e: Exception) {
            Pair(0.0, Size(0, 0))
        }
    }

    /**
     * The eight spec cards in screen order (processor, screen, camera, RAM, storage, display,
     * battery, Wi-Fi), each with its name/value rows; titles and labels in the saved language.
     */
    fun deviceSpecs(context: Context): List<DeviceInfoModel> {
        // row keeps the resource id next to the translated label; card gives every card the same
        // background drawable and varies only the icon.
        fun row(resId: Int, value: String) = DeviceInfo(getLocalizedString(resId, context), resId, value)
        fun card(titleRes: Int, icon: Int, vararg rows: DeviceInfo) =
            DeviceInfoModel(getLocalizedString(titleRes, context), titleRes, R.drawable.img_bg_processor, icon, rows.toList())
        fun size(bytes: Long) = Formatter.formatFileSize(context, bytes)

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val (width, height) = getScreenResolution()
        // Physical diagonal in inches from pixel counts and the x and y densities: 1080 x 2400 at
        // 420 dpi gives hypot(2.57, 5.71) ≈ 6.27, shown as 6.3".
        val inches = Math.hypot(metrics.widthPixels / metrics.xdpi.toDouble(), metrics.heightPixels / metrics.ydpi.toDouble())
        val (front, back) = getCameraMegapixels()
        val (maxMegapixels, maxSize) = getMaxCameraResolution()
        // used is total minus what the system reports as available, not a sum of per-app usage.
        val memory = ActivityManager.MemoryInfo().also { deviceInfoHelper.activityManager.getMemoryInfo(it) }
        // Covers the data partition only; availableBytes is what apps may use, so used also counts
        // blocks reserved for the system.
        val storage = StatFs(Environment.getDataDirectory().path)
        // A snapshot: later battery updates do not change a list already returned.
        val battery = batteryState.value
        @Suppress("DEPRECATION")
        val wifi = wifiManager.connectionInfo
        @Suppress("DEPRECATION")
        val ip = wifi?.ipAddress ?: 0

        return listOf(
            card(R.string.processor_info_title, R.drawable.img_fg_processor,
                row(R.string.spec_hardware, Build.HARDWARE),
                row(R.string.spec_cores, runCatching { getCpuCoreCount() }.getOrDefault("")),
                row(R.string.spec_abis, Build.SUPPORTED_ABIS.joinToString(", "))),
            card(R.string.screen, R.drawable.img_screen,
                row(R.string.spec_resolution, "$width x $height"),
                row(R.string.spec_screen_size, String.format(Locale.US, "%.1f\"", inches))),
            card(R.string.camera_info_title, R.drawable.img_camera,
                row(R.string.spec_back_camera, back),
                row(R.string.spec_front_camera, front),
                row(R.string.spec_max_resolution, String.format(Locale.US, "%.1f MP (%d x %d)", maxMegapixels, maxSize.width, maxSize.height))),
            card(R.string.ram_info_title, R.drawable.img_ram,
                row(R.string.spec_total, size(memory.totalMem)),
                row(R.string.spec_used, size(memory.totalMem - memory.availMem)),
                row(R.string.spec_free, size(memory.availMem))),
            card(R.string.rom_info_title, R.drawable.img_rom,
                row(R.string.spec_total, size(storage.totalBytes)),
                row(R.string.spec_used, size(storage.totalBytes - storage.availableBytes)),
                row(R.string.spec_free, size(storage.availableBytes))),
            card(R.string.display_info_title, R.drawable.img_display,
                row(R.string.spec_density, "${metrics.densityDpi} dpi"),
                row(R.string.spec_refresh_rate, "${windowManager.defaultDisplay.refreshRate.roundToInt()} Hz")),
            card(R.string.battery_info, R.drawable.img_battery,
                row(R.string.spec_level, "${battery.batteryPercent}%"),
                row(R.string.spec_health, battery.batteryHealth),
                row(R.string.spec_temperature, battery.temp),
                row(R.string.spec_voltage, battery.batteryVoltage),
                row(R.string.spec_capacity, battery.batteryCapacity)),
            card(R.string.wifi_info_title, R.drawable.img_wifi,
                row(R.string.spec_network, wifi?.ssid?.removeSurrounding("\"") ?: ""),
                row(R.string.spec_link_speed, "${wifi?.linkSpeed ?: 0} Mbps"),
                row(R.string.spec_frequency, "${wifi?.frequency ?: 0} MHz"),
                row(R.string.spec_ip_address, "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"))
        )
    }

    companion object {
        @JvmStatic
        fun getCpuCoreCount(): String {
            val pCmd = "cat /sys/devices/system/cpu/present"
            val process = Runtime.getRuntime().exec(pCmd)
            val reader = BufferedReader(InputStreamReader(process.inputStream))

            // Range of present CPUs, e.g. "0-7"
            val s = try {
                reader.readLine()!!
            } finally {
                reader.close()
                process.destroy()
            }
            // "0-7" splits into ["0", "7"] and gives 8 cores. "0" gives 1. "0-3,5-7" is counted
            // range by range and gives 7.
            val cores = try {
                // Any piece that is not a number makes the whole count 0; a piece with more than
                // one dash counts as a single core.
                s.split(",").sumOf { r -> r.split("-").let { if (it.size == 2) it[1].toInt() - it[0].toInt() + 1 else 1 } }
            } catch (e: Exception) {
                0
            }
            return cores.toString()
        }
    }
}
