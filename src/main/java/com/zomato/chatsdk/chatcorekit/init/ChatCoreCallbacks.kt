/*
 * Declares what the chat core needs from whoever hosts it: identity and tokens, server and build
 * settings, headers, logging, event sending and a user-profile fetch; each member is abstract, so
 * an implementer must supply every one.
 */
package com.zomato.chatsdk.chatcorekit.init

import android.app.Application
import android.util.Pair
import com.google.gson.Gson

/** What the chat core asks of the SDK that hosts it (ChatSdkInitImpl, which asks the host app in turn). */
interface ChatCoreCallbacks {
    fun getClientId(): Int
    fun getContext(): Application
    fun isStagingServerEnabled(): Boolean
    fun getUserToken(): String
    /**
     * Nullable, and an android.util.Pair rather than Kotlin's Pair.
     */
    fun getZDEVAuth(): Pair<String, String>?
    fun getApiKey(): String?
    fun getClientVersionCode(): Int
    fun getSupportNumber(): String?
    fun getSSLPinningState(): Boolean
    fun getForceServerParam(): String
    fun sendEvent(category: String?, action: String?, label: String?)
    fun getCommonHeaders(): HashMap<String, String>
    fun getAppVersion(): String
    fun logException(e: Throwable)
    fun logWarning(log: String?)
    fun getDeeplink(): String?
    fun getAppType(): String
    fun logMessage(log: String?)
    fun getUserId(): String
    fun getUserName(): String
    fun getUserProfileUrl(): String
    fun getGson(): Gson
    /**
     * Suspends, so it can be called only from a coroutine or another suspend function; its result
     * is untyped.
     */
    suspend fun fetchUserProfile(): Any?
    fun isFeatureFlagEnabled(): Boolean
}
