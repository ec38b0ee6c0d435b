package app.state

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** An observable app-wide value; [update] sets it from any thread. */
class StateValue<T>(initial: T) : MutableLiveData<T>(initial) {
    fun update(newValue: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
    }
}
