package callbacks

import ads.PatternListener
import androidx.lifecycle.d1_2
import com.torteren.antivirus.clean.aztac.data.services.app_locker_service.ListenService
import com.torteren.antivirus.clean.aztac.presentation.ui.fragments.pattern_lock.components.PatternLockState
import java.util.ArrayList

/**
 * Kind 20: the app-lock overlay's pattern listener. A pattern equal to the saved main PIN
 * removes the overlay; another one counts a wrong attempt
 * in the state and keeps it shown.
 */
class ActionCallback(
    val kind: Int,
    val overlay: d1_2,
    val service: ListenService
) : PatternListener {

    override fun canSelect(list: ArrayList<*>): Boolean {
        val state = overlay.e as PatternLockState
        val drawn = com.bumptech.glide.c_2.b(list)
        if (drawn == state.mainPin) {
            overlay.k()
            return true
        }
        overlay.e = state.copy(wrongAttempts = state.wrongAttempts + 1, wrongPin = drawn)
        return false
    }
}
