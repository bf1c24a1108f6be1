/*
 * Stand-in for the in-house network kit's certificate pinning, which no registry serves: it keeps whether each
 * tag's client pins, the urls whose calls failed pinning, and each tag's pinning failures and client re-creations;
 * the stand-in's clients talk to the local server stand-in and pin nothing.
 */
package com.zomato.commons.network.certificatePinning

import android.util.Log
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CertificatePinningEvent
import com.library.zomato.jumbo2.tables.CertificatePinningEventType
import com.library.zomato.jumbo2.tables.NetworkClientType
import com.library.zomato.jumbo2.tables.NetworkFlow
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

object CertificatePinningManager {
    /** Pinning failures a tag's client may have before the kit stops re-creating it. */
    private const val MAX_PINNING_RETRIES = 3

    private val pinningByTag = HashMap<String, Boolean>()
    private val failureCounts = HashMap<String, Int>()
    private val reinitializedClients = Collections.synchronizedSet(HashSet<String>())

    /** True while a client is being re-created after a pinning failure. */
    @JvmField
    val isReinitializingClient = AtomicBoolean(false)

    /** Urls whose last call failed pinning; a later success removes its url. */
    @JvmField
    val failedUrls: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    @JvmStatic
    fun setTagSpecificSSLPinning(tag: String, enabled: Boolean) {
        pinningByTag[tag] = enabled
    }

    private fun key(tag: String, clientType: NetworkClientType) = "$tag/${clientType.name}"

    @JvmStatic
    fun logPinningFailure(tag: String, url: String, flow: NetworkFlow) {
        val builder = createEventBuilder(tag, CertificatePinningEventType.PINNING_FAILED)
        builder.flow = flow
        builder.url = url
        Jumbo.logEvent(builder.build(), url)
    }

    /** Counts a pinning failure of [tag]'s client of [clientType] on [url]. */
    @JvmStatic
    @Synchronized
    fun recordPinningFailure(tag: String, url: String, clientType: NetworkClientType) {
        failedUrls.add(url)
        val key = key(tag, clientType)
        failureCounts[key] = (failureCounts[key] ?: 0) + 1
    }

    @JvmStatic
    @Synchronized
    fun isRetryLimitReached(tag: String, clientType: NetworkClientType): Boolean =
        (failureCounts[key(tag, clientType)] ?: 0) > MAX_PINNING_RETRIES

    /** Whether [tag]'s client of [clientType] was already re-created after a pinning failure. */
    @JvmStatic
    fun isClientReinitialized(tag: String, url: String, clientType: NetworkClientType): Boolean =
        reinitializedClients.contains(key(tag, clientType))

    @JvmStatic
    fun createEventBuilder(tag: String, eventType: CertificatePinningEventType): CertificatePinningEvent.Builder =
        CertificatePinningEvent.Builder(tag, eventType)

    /**
     * Re-creates [tag]'s client of [clientType] (the stand-in's clients pin nothing, so it is marked re-created and
     * pinning is left off for the tag), then lets the waiting caller go through [latch].
     */
    @JvmStatic
    fun reinitializeClient(tag: String, latch: CountDownLatch, host: String, clientType: NetworkClientType, flow: NetworkFlow) {
        isReinitializingClient.set(true)
        try {
            setTagSpecificSSLPinning(tag, false)
            reinitializedClients.add(key(tag, clientType))
            val builder = createEventBuilder(tag, CertificatePinningEventType.RE_INIT_CLIENT_COMPLETED)
            builder.flow = flow
            builder.url = host
            builder.clientType = clientType
            Jumbo.logEvent(builder.build(), null)
        } finally {
            isReinitializingClient.set(false)
            latch.countDown()
        }
    }

    @JvmStatic
    fun logCronetFailure(tag: String, url: String, ex: Throwable) {
        Log.w("CertificatePinning", "$tag: Cronet call to $url failed", ex)
    }
}
