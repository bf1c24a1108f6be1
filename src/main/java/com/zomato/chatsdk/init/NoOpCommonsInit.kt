/*
 * Answers the commons library's app, logging, snippet and registry callbacks on behalf of the chat
 * module. Every color and size getter returns 0 and several strings are empty, while the app name,
 * scheme, package, URLs and theme name come from ChatConstants. Message and warning logs go to
 * ChatUtils.chatCoreCallbacks, which init sets to a ChatSdkInitImpl that passes them on to the
 * host. The network and app tags both return CHAT, the tag under which init registers the chat
 * network config.
 */
package com.zomato.chatsdk.init

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseClasses.CommonsCallback
import com.zomato.android.zcommons.baseClasses.CommonsEventData
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlowType
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.init.CommonsLogger
import com.zomato.android.zcommons.init.CommonsRegistryEntry
import com.zomato.android.zcommons.init.CommonsSnippetProvider
import com.zomato.android.zcommons.utils.ui.SnippetInteractionProvider
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.chatsdk.utils.helpers.ChatClickActionHandler
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener

/**
 * Commons library callbacks for the chat module; most of them are no-ops.
 */
class NoOpCommonsInit : AppCommunicator, CommonsLogger, CommonsSnippetProvider,
    CommonsRegistryEntry {

    /**
     * Click flows, toasts, foreground and background changes, session expiry and logout are all
     * ignored in this class.
     */
    override fun onClickActionFlow(flowType: ClickFlowType) {

    }

    override fun showErrorToast(errorMessage: String) {

    }

    override fun getColorPrimary(): Int {
        return 0
    }

    override fun getDefaultClientHeaders(): String {
        return ""
    }

    override fun getColorAccent(): Int {
        return 0
    }

    override fun getApiErrorMessage(): String {
        return ""
    }

    override fun onAppForeground() {

    }

    override fun getColorAccentBgColor(): Int {
        return 0
    }

    override fun getLocalizationApiKey(): String {
        return ""
    }

    override fun getAppName(): String {
        return ChatConstants.appName
    }

    override fun getColorBlack10(): Int {
        return 0
    }

    override fun getColorBlack50(): Int {
        return 0
    }

    override fun getLocalizationApplicationName(): String {
        return ""
    }

    override fun getColorBlack60(): Int {
        return 0
    }

    override fun onAppBackground() {

    }

    override fun getColorBlack80(): Int {
        return 0
    }

    override fun getAppDisplayName(): String {
        return ChatConstants.appName
    }

    override fun getAppScheme(): String {
        return ChatConstants.appScheme
    }

    /**
     * Goes through ChatUtils.chatCoreCallbacks to ChatSdkInitImpl.logMessage and on to the host's
     * logMessage.
     */
    override fun logMessage(message: String?) {
        ChatUtils.chatCoreCallbacks.logMessage(message)
    }

    override fun getColorBlack90(): Int {
        return 0
    }

    override fun logWarning(message: String?) {
        ChatUtils.chatCoreCallbacks.logWarning(message)
    }

    override fun getColorBlack100(): Int {
        return 0
    }

    override fun openDeeplink(context: Context?, deeplink: String?) {
        ChatActionRouter.openDeeplink(context, deeplink, null)
    }

    override fun clearUserData() {

    }

    override fun getColorGreen200(): Int {
        return 0
    }

    /**
     * The chat's handler ("CHAT", the tag the chat's commons screens carry) runs their click actions.
     */
    override fun getClickActionHandler(): BaseCommonsClickActionHandler? {
        return ChatClickActionHandler
    }

    /**
     * Matches the CHAT network config and Retrofit setup that init registers.
     */
    override fun getNetworkTag(): String {
        return "CHAT"
    }

    /**
     * No snippet interaction provider is offered, whatever the activity or source.
     */
    override fun getSnippetInteractionProvider(
        activity: FragmentActivity,
        interactionSource: String,
        animationRule: String?,
        headerListener: AutoScrollListener?,
    ): SnippetInteractionProvider? {
        return null
    }

    override fun onLogout(context: Context) {

    }

    override fun getColorGreen500(): Int {
        return 0
    }

    override fun getAppPackage(): String {
        return ChatConstants.appPackage
    }

    override fun refreshLocalization() {

    }

    /**
     * Info-level messages are dropped, unlike messages and warnings.
     */
    override fun logInfo(message: String?) {

    }

    /**
     * Exceptions go straight to AnalyticsTracker2 instead of through the host's logException.
     */
    override fun logAndPrintException(e: Throwable) {
        AnalyticsTracker2.logException(e, true)
    }

    override fun onSessionExpired() {

    }

    override fun getColorGreen800(): Int {
        return 0
    }

    override fun getBaseUrl(): String {
        return ChatConstants.baseUrl
    }

    override fun getEnvironment(): String {
        return ""
    }

    override fun getUserAgent(): String {
        return ""
    }

    /**
     * Returns 0 without consulting the host's ChatSdkTheme, whose getMaxImageCount and getTextSize
     * take an error type.
     */
    override fun getMaxImageCount(): Int {
        return 0
    }

    override fun getThemeName(): String {
        return ChatConstants.themeName
    }

    override fun getAppTag(): String {
        return "CHAT"
    }

    override fun syncConfig() {

    }

    override fun showToast(message: String) {

    }

    override fun getTextSize(): Int {
        return 0
    }

    override fun getClickDebounceTime(): Long {
        return 1000L
    }

    override fun getWebBaseUrl(): String {
        return ChatConstants.webBaseUrl
    }

    override fun trackEvent(
        eventName: String?,
        eventData: CommonsEventData?,
        callback: CommonsCallback?,
    ) {
        // Only an IllegalArgumentException from the tracker is caught and logged, so the caller
        // carries on; any other exception still propagates.
        try {
            AnalyticsTracker2.trackEvent(
                eventName, eventData, callback, false
            )
        } catch (e: IllegalArgumentException) {
            AnalyticsTracker2.logException(e, true)
        }
    }

    /**
     * This shared instance is the one init registers for CHAT click actions; the MQTT communicator
     * is a separate instance.
     */
    companion object {
        val instance = NoOpCommonsInit()
    }

}
