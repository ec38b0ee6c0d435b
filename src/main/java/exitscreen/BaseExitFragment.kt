package exitscreen

import android.widget.LinearLayout
import app.provider.ActivityContext
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The exit sheet's base: a bottom sheet with one native ad slot filled through the host screen. */
abstract class BaseExitFragment : BottomSheetDialogFragment() {
    var nativeAdKey: String = ""
    var isNativeExitOn: Boolean = false
    /** The native ad's layout style. */
    var isNativeExitFullScreenOn: Int = 0
    var nativeAdContainer: LinearLayout? = null

    /** Set once the slot's fields are filled, so the ad may load. */
    var isStaged: Boolean = false

    /** Loads the native ad into [nativeAdContainer] when the slot is staged and enabled. */
    fun loadExitNativeAd() {
        val container = nativeAdContainer ?: return
        val host = activity as? ActivityContext ?: return
        if (!isStaged) return
        host.loadNativeAd(isNativeExitFullScreenOn, nativeAdKey, isNativeExitOn, container)
    }
}
