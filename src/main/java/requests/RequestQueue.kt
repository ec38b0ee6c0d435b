package requests

import com.bumptech.glide.f_2

/** Requests waiting to be delivered; MultiHandler (kind 1) drains [pending] under [lock]. */
class RequestQueue {
    @JvmField val lock = Any()
    @JvmField val pending = ArrayList<f_2?>()

    fun add(request: f_2?) {
        synchronized(lock) { pending.add(request) }
    }
}
