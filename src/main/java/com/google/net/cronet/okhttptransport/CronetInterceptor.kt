/*
 * Runs OkHttp calls over Cronet. Each request is converted into a Cronet UrlRequest, started, and
 * its converted response returned without going further down the chain. activeCalls links each
 * OkHttp call to its UrlRequest until the call fails or its response body is closed, and a
 * single-thread scheduler runs a periodic task built from this interceptor. A certificate-pinning
 * failure can lead to one client re-initialisation and a retry on the new client. Other Cronet
 * failures are logged and passed to the rest of the chain, and errors that still escape are
 * tracked as failures before being rethrown.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.google.net.cronet.okhttptransport

import android.os.Build
import android.util.Log

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.CertificatePinningEventType
import com.library.zomato.jumbo2.tables.NetworkClientType
import com.library.zomato.jumbo2.tables.NetworkFlow
import com.zomato.commons.helpers.StackTraceData
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkClientProvider
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.CommonsContextHolder
import com.zomato.commons.network.certificatePinning.CertificatePinningManager
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.NetworkFailureTracker
import com.zomato.commons.perftrack.NetworkPerformanceTracker

import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

import org.chromium.net.CronetEngine
import org.chromium.net.UrlRequest

/**
 * Answers requests through the converter's Cronet calls, and reports them to perfTracker when one
 * is given; logTag selects the network configuration, the client and the pinning bookkeeping.
 */
class CronetInterceptor(
    @JvmField val callFactory: RequestResponseConverter,
    @JvmField val perfTracker: NetworkPerformanceTracker?,
    @JvmField val logTag: String
) : Interceptor, AutoCloseable {
    /**
     * Entries are added just before a request starts, and removed either when it fails or when the
     * wrapped response body is closed. After a successful call the entry stays until the caller
     * closes the body.
     */
    @JvmField
    val activeCalls = ConcurrentHashMap<Call, UrlRequest>()

    /**
     * One thread runs the task every 500 ms, starting 500 ms after construction, until close()
     * shuts the executor down.
     */
    @JvmField
    val scheduler = ScheduledThreadPoolExecutor(1).apply {
        scheduleAtFixedRate(
            com.google.android.exoplayer2.offline.k_2(this@CronetInterceptor, 11),
            500L, 500L, TimeUnit.MILLISECONDS
        )
    }

    /**
     * Calls body!!, so a response without a body throws here. A body that is already wrapped is
     * returned as it is, so repeated calls never stack wrappers.
     */
    fun wrapResponseBody(call: Call, response: Response): Response {
        val body = response.body!!
        return if (body is CloseNotifyingResponseBody) {
            response
        } else {
            response.newBuilder().body(CloseNotifyingResponseBody(body, call)).build()
        }
    }

    // Response body that drops its call from the active calls once it is closed.
    inner class CloseNotifyingResponseBody(
        body: ResponseBody, @JvmField val call: Call
    ) : CronetTransportResponseBody(body) {
        /**
         * Runs when the wrapped body closes. This is the only place a successful call leaves
         * activeCalls.
         */
        override fun customCloseHook() {
            activeCalls.remove(call)
        }
    }

    /**
     * Stops further scheduled runs. It does not cancel requests already in activeCalls.
     */
    override fun close() {
        scheduler.shutdown()
    }

    /**
     * Control takes one of three paths. A Cronet success returns directly. A pinning failure
     * either retries once on a re-created client or is rethrown. Any other Cronet failure falls
     * through to chain.proceed.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        try {
            // If the call is cancelled or a client re-init is in progress, Cronet is skipped and
            // the IOException thrown at the end is tracked by the outer catch.
            if (!realChain.call().isCanceled() && !CertificatePinningManager.isReinitializingClient.get()) {
                try {
                    // Captured before conversion so it can serve as the sent time if Cronet
                    // reports none.
                    val before = System.currentTimeMillis()
                    val request = realChain.request()
                    // The chain's read and write timeouts are handed to the converter. The result
                    // carries both the UrlRequest and the response to read from it.
                    val call = callFactory.convert(request, realChain.readTimeoutMillis(), realChain.writeTimeoutMillis())
                    // Registered before start() so the call is tracked for the whole time the
                    // request is running.
                    activeCalls[realChain.call()] = call.request
                    if (perfTracker != null) {
                        NetworkConfigHolder.communicator?.onRequestStarted(request)
                    }
                    // The try expression either returns from intercept on success or yields the
                    // caught RuntimeException or IOException as failure for the handling below.
                    val failure: Exception = try {
                        call.request.start()
                        var response = wrapResponseBody(realChain.call(), call.response)
                        // If either timestamp is 0, both are replaced. For example, with before =
                        // 1000 and completion at 1350, the response shows sent 1000 and received
                        // 1350.
                        if (response.sentRequestAtMillis == 0L ||
                            response.receivedResponseAtMillis == 0L
                        ) {
                            val newBuilder = response.newBuilder()
                            newBuilder.sentRequestAtMillis(before)
                            newBuilder.receivedResponseAtMillis(System.currentTimeMillis())
                            response = newBuilder.build()
                        }
                        perfTracker?.track(request, response)
                        // The success callback fires only for a successful response from an
                        // internal host.
                        if (NetworkUtils.isInternalHost(
                                request.url
                                    .host
                            ) && response.isSuccessful
                        ) {
                            val communicator = NetworkConfigHolder.communicator
                            if (communicator != null) {
                                response.body!!
                                    .contentLength()
                                communicator.onRequestSucceeded(
                                    request.url.toString()
                                )
                            }
                        }
                        val urlString = request.url
                            .toString()
                        // A success clears any earlier failure recorded for this exact URL string.
                        CertificatePinningManager.failedUrls.remove(urlString)
                        return response
                    } catch (e: RuntimeException) {
                        e
                    } catch (e: IOException) {
                        e
                    }

                    // A failed call has no body to close, so it is dropped from the map here.
                    activeCalls.remove(realChain.call())
                    if (NetworkUtils.isPinningException(failure)) {
                        CertificatePinningManager.logPinningFailure(logTag, request.url.toString(), NetworkFlow.CRONET_FLOW)
                    }
                    if (NetworkUtils.isPinningException(failure)) {
                        // The retry path is taken only if no re-init is running, the retry limit
                        // for this client type is not reached and the URL is not excluded from
                        // pinning. Otherwise the failure is rethrown.
                        if (!CertificatePinningManager.isReinitializingClient.get()) {
                            val clientType = NetworkClientType.CRONET_ENGINE_WITH_PINNING
                            CertificatePinningManager.recordPinningFailure(logTag, request.url.toString(), clientType)
                            if (!CertificatePinningManager.isRetryLimitReached(logTag, clientType) &&
                                !NetworkUtils.isPinningExcluded(request.url.toString())
                            ) {
                                NetworkConfigHolder.communicator!!.logAndPrintException(failure)
                                // Locks on this interceptor so concurrent pinning failures enter
                                // one at a time. Once isClientReinitialized reports true, later
                                // entrants skip the block and rethrow.
                                synchronized(this) {
                                    // Re-create the client once, then retry the request on it.
                                    if (!CertificatePinningManager.isClientReinitialized(logTag, request.url.toString(), clientType)) {
                                        val eventBuilder = CertificatePinningManager.createEventBuilder(
                                            logTag,
                                            CertificatePinningEventType.RE_INIT_CLIENT_STARTED
                                        )
                                        eventBuilder.flow = NetworkFlow.CRONET_FLOW
                                        Jumbo.logEvent(eventBuilder.build(), null)
                                        // The re-init runs on a new thread and receives this
                                        // latch. The calling thread blocks on it before retrying.
                                        val latch = CountDownLatch(1)
                                        Thread {
                                            CertificatePinningManager.reinitializeClient(
                                                logTag,
                                                latch,
                                                request.url.host,
                                                NetworkClientType.CRONET_ENGINE_WITH_PINNING,
                                                NetworkFlow.CRONET_FLOW
                                            )
                                        }.start()
                                        // If interrupted, the stack trace is printed and the retry
                                        // still goes ahead.
                                        try {
                                            latch.await()
                                        } catch (e: InterruptedException) {
                                            e.printStackTrace()
                                        }
                                        // The retry goes through a fresh call on the client that
                                        // NetworkClientProvider returns for logTag, wrapped by
                                        // FirebasePerfOkHttpClient.execute, and does not use the
                                        // rest of this chain. Its response is returned as it is.
                                        val retryRequest = realChain.request()
                                        return FirebasePerfOkHttpClient.execute(
                                            NetworkClientProvider.getClient(logTag).newCall(retryRequest)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // This throw is caught by the catch just below, so every Cronet failure is
                    // logged as an app error first.
                    throw failure
                } catch (ex: Exception) {
                    // Builds the CRONET_FAILED_EVENT metric from the device, network and app
                    // details plus the exception's message and stack trace.
                    val builder = AppErrorMetric.Builder()
                    builder.eventName = "CRONET_FAILED_EVENT"
                    builder.appVersion = NetworkConfigHolder.communicator!!.getAppVersion()
                    builder.clientName = NetworkConfigHolder.getNetworkConfig(logTag).clientName
                    builder.deviceModel = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)
                    builder.osVersion = Build.VERSION.SDK_INT.toString()
                    builder.networkType = NetworkUtils.getNetworkType(CommonsContextHolder.context)
                    builder.carrierName = NetworkUtils.getCarrierName(CommonsContextHolder.context)
                    builder.ipAddress = NetworkUtils.getIpAddress()
                    builder.errorMessage = ex.message
                    val stackTraceString = Log.getStackTraceString(ex)
                    // The stack trace is stored as JSON of a StackTraceData holding the trace, an
                    // empty string and 0.
                    builder.stackTrace = BaseGsonParser.toJson(StackTraceData(stackTraceString, "", 0), logTag)
                    builder.connectionType = NetworkUtils.getConnectionType(CommonsContextHolder.context)
                    builder.errorType = AppErrorMetric.ErrorType.API_ERROR
                    Jumbo.logAppError(builder.build(), realChain.request().url.toString())
                    CertificatePinningManager.logCronetFailure(logTag, realChain.request().url.toString(), ex)
                    // Pinning failures are not sent down the chain. They reach the outer catch,
                    // which tracks them and rethrows.
                    if (NetworkUtils.isPinningException(ex)) {
                        throw ex
                    }
                    // Other failures fall back to the rest of the chain.
                    return realChain.proceed(realChain.request())
                }
            }
            // Reached only when the Cronet path was skipped at the first check.
            throw IOException("Canceled")
        } catch (ex: Exception) {
            // UnknownHostException and CancellationException are rethrown without being tracked.
            // Every other exception is tracked with an error response built for it.
            if (ex !is UnknownHostException && ex !is CancellationException) {
                val request = realChain.request()
                // Falls back to HTTP/1.1 when realChain.connection() returns null.
                val protocol: Protocol = if (realChain.connection() != null) {
                    realChain.connection()!!.protocol()
                } else Protocol.HTTP_1_1
                val errorResponse = NetworkFailureTracker.createErrorResponse(ex, request, protocol, logTag)
                NetworkFailureTracker.trackFailure(
                    realChain.request(),
                    errorResponse,
                    realChain,
                    ex.javaClass.simpleName,
                    logTag
                )
            }
            // The original exception is rethrown after tracking, so the caller still sees the
            // failure.
            throw ex
        }
    }

    /**
     * Starts from a CronetEngine. The base builder produces the RequestResponseConverter that
     * build receives.
     */
    class Builder(cronetEngine: CronetEngine) :
        RequestResponseConverterBasedBuilder<Builder, CronetInterceptor>(cronetEngine, Builder::class.java) {
        /** The tracker the built interceptor reports each answered call to; none unless set. */
        @JvmField
        var perfTracker: NetworkPerformanceTracker? = null

        /** The network kit's tag whose configuration and client the built interceptor uses. */
        @JvmField
        var logTag: String? = null

        /**
         * A logTag that was never set becomes the empty string.
         */
        override fun build(converter: RequestResponseConverter): CronetInterceptor =
            CronetInterceptor(converter, perfTracker, logTag.orEmpty())
    }
}
