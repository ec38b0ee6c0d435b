package androidx.lifecycle

import android.os.Looper

/** App-own observable value: a MutableLiveData that can be set from any thread. */
class i0<T> : MutableLiveData<T> {
    constructor(value: T) : super(value)
    constructor() : super()

    /** Sets the value at once on the main thread; from any other thread it is posted there. */
    fun f(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun update(value: T) = f(value)

    /** Observes the value for as long as [owner] is started. */
    fun d(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}
