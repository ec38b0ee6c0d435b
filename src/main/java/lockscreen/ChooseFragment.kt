package lockscreen

import android.os.Bundle
import app.provider.Result

/** Handed to the host by the lock screen's back arrow: leaving the lock closes the locked feature. */
class ChooseFragment : Result() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().finish()
    }
}
