// Stand-in for Firebase Sessions' subscriber registration (not served).
package sessionapi

class SubscriberEntry(@JvmField val subscriber: Subscriber) {
    interface Subscriber {
        fun isDataCollectionEnabled(): Boolean
    }
}
