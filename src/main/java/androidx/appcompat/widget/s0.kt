package androidx.appcompat.widget

import com.application.services.partner.data.RemoteConfigCallbacks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * One Runnable for many small jobs: id picks the job, and target must have the type that job casts
 * it to. Only the app's start job is here; the others join with the merged dispatchers.
 */
class s0(val target: Any, val id: Int) : Runnable {
    override fun run() {
        when (id) {
            // MerchantApp's background start: activates remote config and subscribes to the push
            // topic. One RemoteConfigCallbacks instance tracks the activation and any subscription
            // failure.
            20 -> {
                val callbacks = RemoteConfigCallbacks()
                FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(callbacks)
                FirebaseMessaging.getInstance().subscribeToTopic("mx_android_push").addOnFailureListener(callbacks)
            }
        }
    }
}
