/*
 * Runs one coroutine loop on the main thread that waits intervalMillis, asks the callback for a
 * fetch, and repeats until the scope is cancelled. stop cancels the scope and removes the
 * lifecycle observer. The owner's onDestroy also calls stop, and with a null owner only the caller
 * can stop it.
 */
package com.zomato.chatsdk.chatcorekit.polling

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Polls the session [sessionId]'s messages through [callback] every [intervalMillis] until [stop], or until
 * [owner] is destroyed.
 */
class ChatPoller(
    val sessionId: String?,
    owner: LifecycleOwner?,
    private val callback: PollingManager.PollingCallback,
    private val intervalMillis: Long = POLL_INTERVAL_MS,
) : PollingManager() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val lifecycle = owner?.lifecycle
    private val destroyObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            stop()
        }
    }

    init {
        lifecycle?.addObserver(destroyObserver)
        scope.launch {
            while (isActive) {
                // The delay comes first, so the first fetch happens one interval after
                // construction, which is 10 s by default.
                delay(intervalMillis)
                // A failed fetch is logged and the loop continues.
                try {
                    callback.callGetMessageForPolling()
                } catch (e: Exception) {
                    AnalyticsTracker2.logException(e)
                }
            }
        }
    }

    override fun stop() {
        lifecycle?.removeObserver(destroyObserver)
        scope.cancel()
    }

    companion object {
        const val POLL_INTERVAL_MS = 10_000L
    }
}
