package com.zomato.chatsdk.init

import android.app.Activity
import android.os.Bundle
import java.io.Serializable

/**
 * Everything the host app supplies to the SDK. The instance passed to init is reached through
 * ChatSdkInitializer.requireInitInterface, which throws before init.
 */
interface ChatSdkHost : ChatSdkTheme, ChatSdkConfig {

    /** Provide log message */
    fun logMessage(msg: String?)

    /** Provide log warning */
    fun logWarning(msg: String?)

    fun logError(msg: String?)

    /** Provide log exception */
    fun logException(throwable: Throwable)

    /** Clear session */
    fun clearSession()

    suspend fun fetchUserConfig(): Serializable?

    suspend fun fetchUserProfile(): Serializable?

    suspend fun restoreState(conversationId: Serializable?, orderId: Bundle?): Serializable?

    fun trackEvent(
        type: String?,
        subtype: String?,
        isEnabled: Boolean,
    )

    /**
     * ChatSdkInitImpl.getCommonHeaders returns this map as it is.
     */
    fun getCommonHeaders(): HashMap<String, String>

    // Not getDeviceId: an Application host would clash with Context.getDeviceId(): Int.
    fun getUserDeviceId(): String

    /** Open New Ticket (from NewTicketActivity, which passes itself) */
    fun openNewTicket(activity: Activity?, email: String?)

    /** Send Event */
    fun sendEvent(category: String?, action: String?, label: String?)

    /** App version */
    fun getAppVersion(): String

    fun setAppVersion(version: String)

    fun getDowntimeHeaderTitle(): String

    /**
     * The chat window learnt its conversation's id; [sdkType] is the kind of chat opened and [isActive] false once
     * the conversation is resolved. Hosts that keep no record of it leave this as it is.
     */
    fun onConversationIdReceived(conversationId: String, sdkType: String?, isActive: Boolean) {}
}
