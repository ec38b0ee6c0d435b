// Stand-in for FirebaseMessaging, which Maven Central does not serve.
package com.google.firebase.messaging

import app.executor.FirebaseCore
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Push messaging: topics are only recorded locally; no server is reached. */
class FirebaseMessaging private constructor(@JvmField val app: FirebaseCore) {
    private val topics = LinkedHashSet<String>()

    /** The task that yields the topic subscriber (this instance). */
    @JvmField val h: Task<FirebaseMessaging> = Tasks.forResult(this)

    fun subscribeToTopic(topic: String): Task<Void?> {
        synchronized(topics) { topics.add(topic) }
        return Tasks.forResult(null)
    }

    fun subscribedTopics(): Set<String> = synchronized(topics) { topics.toSet() }

    companion object {
        private val instances = HashMap<FirebaseCore, FirebaseMessaging>()

        @JvmStatic
        fun getInstance(app: FirebaseCore): FirebaseMessaging =
            synchronized(instances) { instances.getOrPut(app) { FirebaseMessaging(app) } }
    }
}
