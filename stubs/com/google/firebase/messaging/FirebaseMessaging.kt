/*
 * Stand-in for Firebase Cloud Messaging, which no registry serves. There is no push service: subscribing to a
 * topic is recorded and succeeds.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val topics = LinkedHashSet<String>()

    fun subscribeToTopic(topic: String): Task<Void?> {
        synchronized(topics) { topics += topic }
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
