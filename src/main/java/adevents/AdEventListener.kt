package adevents

import ads.AdCallback

/** Another name for [AdCallback], with one more event that its users ignore. */
interface AdEventListener : AdCallback {
    fun onAdEvent() {}
}
