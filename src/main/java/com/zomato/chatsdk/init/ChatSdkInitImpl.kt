/*
 * Adapts the host registered in ChatSdkInitializer to the callback interfaces that the chat core
 * and the media kit call into. Each host-backed method looks the host up through
 * requireInitInterface on every call, so it throws ChatSdkInitializationException until init has
 * run. User name, profile URL and client id come from BasePreferencesManager instead, with
 * defaults when unset. Several config methods call a host action and then return a fixed value,
 * and every media-kit hook is empty.
 */
package com.zomato.chatsdk.init

import android.app.Application
import android.os.Bundle
import android.util.Pair
import com.google.gson.Gson
import com.zomato.android.zmediakit.init.MediaCommunicator
import com.zomato.android.zmediakit.photos.photos.model.PickerSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.chatcorekit.init.ChatCoreCallbacks
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.commons.helpers.BasePreferencesManager

class ChatSdkInitImpl : ChatCoreCallbacks, MediaCommunicator {

    /**
     * Reads the stored client id and gives -1 when the key was never written.
     * BasePreferencesManager must be initialized first, which init does before it registers this
     * class.
     */
    override fun getClientId(): Int {
        return BasePreferencesManager.getInt(
            /* key = */ "chat_sdk_client_id", /* defaultValue = */
            -1
        )
    }

    override fun getContext(): Application {
        return ChatSdkInitializer.requireContext()
    }

    /**
     * Runs the host's refreshZdevAuth when the host reports staging as enabled, but answers false
     * either way.
     */
    override fun isStagingServerEnabled(): Boolean {
        if (ChatSdkInitializer.requireInitInterface().isStagingServerEnabled) {
            ChatSdkInitializer.requireInitInterface().refreshZdevAuth()
        }
        return false
    }

    override fun getUserToken(): String {
        return ChatSdkInitializer.requireInitInterface().userToken
    }

    /**
     * Each call asks the host to refresh its ZDEV auth, and the result is always null, so no auth
     * pair reaches the caller.
     */
    override fun getZDEVAuth(): Pair<String, String>? {
        ChatSdkInitializer.requireInitInterface().refreshZdevAuth()
        return null
    }

    /**
     * ChatSdkConfig declares getApiKey with no return value, so only the host's side effect runs
     * and null is returned. The client version, support number and SSL pinning methods below
     * follow the same pattern with fixed results.
     */
    override fun getApiKey(): String? {
        ChatSdkInitializer.requireInitInterface().getApiKey()
        return null
    }

    override fun getClientVersionCode(): Int {
        ChatSdkInitializer.requireInitInterface().getClientVersionCode()
        return 542
    }

    override fun getSupportNumber(): String? {
        ChatSdkInitializer.requireInitInterface().getSupportNumber()
        return null
    }

    override fun getSSLPinningState(): Boolean {
        ChatSdkInitializer.requireInitInterface().getSSLPinningState()
        return false
    }

    /**
     * Triggers the host's enableForceServer on each call, then returns the fixed parameter name.
     */
    override fun getForceServerParam(): String {
        ChatSdkInitializer.requireInitInterface().enableForceServer()
        return "forceserver"
    }

    override fun sendEvent(category: String?, action: String?, label: String?) {
        ChatSdkInitializer.requireInitInterface().sendEvent(category, action, label)
    }

    override fun getCommonHeaders(): HashMap<String, String> {
        return ChatSdkInitializer.requireInitInterface().getCommonHeaders()
    }

    override fun getAppVersion(): String {
        return ChatSdkInitializer.requireInitInterface().getAppVersion()
    }

    override fun logException(e: Throwable) {
        ChatSdkInitializer.requireInitInterface().logException(e)
    }

    override fun logWarning(log: String?) {
        ChatSdkInitializer.requireInitInterface().logWarning(log)
    }

    override fun getDeeplink(): String? {
        ChatSdkInitializer.requireInitInterface().getDeeplink()
        return null
    }

    /**
     * Every lookup of the app type also makes the host clear its cache, then returns a fixed type
     * string.
     */
    override fun getAppType(): String {
        ChatSdkInitializer.requireInitInterface().clearCache()
        return "zomato_android_v2"
    }

    override fun logMessage(log: String?) {
        ChatSdkInitializer.requireInitInterface().logMessage(log)
    }

    override fun getUserId(): String {
        return ChatUtils.getUserId()
    }

    override fun getUserName(): String {
        return BasePreferencesManager.getString(
            /* key = */ "chat_sdk_user_name", /* defaultValue = */
            "Customer"
        )
    }

    /**
     * An empty string is returned when no profile URL has been stored.
     */
    override fun getUserProfileUrl(): String {
        return BasePreferencesManager.getString(
            /* key = */ "chat_sdk_user_profile_url", /* defaultValue = */
            ""
        )
    }

    /**
     * Shares ChatSdkInitializer's lazily built Gson, so whichever caller reads it first fixes the
     * instance for the process.
     */
    override fun getGson(): Gson {
        return ChatSdkInitializer.gsonLazy.value
    }

    /**
     * Suspends into the host; its Serializable? result is passed on as Any?.
     */
    override suspend fun fetchUserProfile(): Any? {
        return ChatSdkInitializer.requireInitInterface().fetchUserProfile()
    }

    /**
     * False when ChatConstants.featureFlag is null or its enabled is not true.
     */
    override fun isFeatureFlagEnabled(): Boolean {
        return ChatConstants.featureFlag?.enabled == true
    }

    /**
     * The media-kit lifecycle, selection and tracking callbacks from here on do nothing.
     */
    override fun onSelectMediaActivityCreated(activity: SelectMediaActivity, savedInstanceState: Bundle?) {
    }

    override fun trackMediaPickerOpened() {
        //Not Required - No Implementation

    }

    override fun trackMediaPickerClosed() {

    }

    override fun trackPickerSource(source: PickerSource?) {

    }

    /**
     * Drops both the message and the exception, unlike the host-backed log methods above.
     */
    override fun logError(msg: String, pair: Exception?) {

    }

    override fun onMediaUriSelected(uri: String) {

    }

    override fun trackMediaUploadFailed() {

    }

    override fun onSelectMediaActivityDestroyed(activity: SelectMediaActivity, savedInstanceState: Bundle?) {

    }

    override fun trackGalleryOpened() {
    }

    override fun trackCameraOpened() {
    }

    override fun trackMediaSelected() {
    }

    override fun trackMediaUploadStarted() {
    }

    override fun trackMediaUploadSucceeded() {
    }

    /**
     * This is the instance init offers to MediaKitInit. ChatUtils gets its own new instance, which
     * behaves the same because this class keeps no state.
     */
    companion object {
        val instance: ChatSdkInitImpl = ChatSdkInitImpl()
    }

}
