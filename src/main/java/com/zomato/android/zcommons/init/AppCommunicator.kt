package com.zomato.android.zcommons.init

import android.content.Context
import com.zomato.android.zcommons.baseClasses.CommonsCallback
import com.zomato.android.zcommons.baseClasses.CommonsEventData
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlowType

/**
 * What the commons kit needs from the app that hosts it; the app sets both at start. Besides the error log,
 * a module may hand the kit its identity, palette and hooks; a module that doesn't leaves the defaults
 * (nothing to add, nothing to do).
 */
interface AppCommunicator {
    fun logAndPrintException(e: Throwable)

    /** The tag the host registers under in [ClickActionHandlerRegistry]; the kit's own screens act and call under it. */
    fun getAppTag(): String = ""
    /** The network kit tag the host's calls go out under. */
    fun getNetworkTag(): String = ""
    /** A trace line from the kit's screens; a host that keeps no trace does nothing. */
    fun log(message: String) = Unit

    fun onClickActionFlow(flowType: ClickFlowType) = Unit
    fun showErrorToast(errorMessage: String) = Unit
    fun showToast(message: String) = Unit
    fun getColorPrimary(): Int = 0
    fun getColorAccent(): Int = 0
    fun getColorAccentBgColor(): Int = 0
    fun getColorBlack10(): Int = 0
    fun getColorBlack50(): Int = 0
    fun getColorBlack60(): Int = 0
    fun getColorBlack80(): Int = 0
    fun getColorBlack90(): Int = 0
    fun getColorBlack100(): Int = 0
    fun getColorGreen200(): Int = 0
    fun getColorGreen500(): Int = 0
    fun getColorGreen800(): Int = 0
    fun getDefaultClientHeaders(): String = ""
    fun getApiErrorMessage(): String = ""
    fun getLocalizationApiKey(): String = ""
    fun getLocalizationApplicationName(): String = ""
    fun getAppName(): String = ""
    fun getAppDisplayName(): String = ""
    fun getAppScheme(): String = ""
    fun getAppPackage(): String = ""
    fun getBaseUrl(): String = ""
    fun getWebBaseUrl(): String = ""
    fun getEnvironment(): String = ""
    fun getUserAgent(): String = ""
    fun getThemeName(): String = ""
    fun getMaxImageCount(): Int = 0
    fun getTextSize(): Int = 0
    /** Milliseconds within which a second click on the same control is ignored. */
    fun getClickDebounceTime(): Long = 0L
    fun openDeeplink(context: Context?, deeplink: String?) = Unit
    /** The host's handler of the click actions commons screens raise (none by default). */
    fun getClickActionListener(): BaseCommonsClickActionHandler? = null
    fun trackEvent(eventName: String?, eventData: CommonsEventData?, callback: CommonsCallback?) = Unit
    fun onAppForeground() = Unit
    fun onAppBackground() = Unit
    fun onLogout(context: Context) = Unit
    fun onSessionExpired() = Unit
    fun clearUserData() = Unit
    fun refreshLocalization() = Unit
    fun syncConfig() = Unit
    /** Applies the app's chosen theme before an activity styles itself; a host without themes does nothing. */
    fun applyTheme() = Unit
    /** A story's bookmark was toggled; the host may refresh what shows bookmarks. */
    fun onBookmarkToggled() = Unit
    /** Readies the commons preferences before a kit screen reads them; ready from the app's start by default. */
    fun preparePreferences() = Unit
    /** The aerobar's settings from the host's config; none by default. */
    fun getAeroBarConfig(): String? = null

    companion object {
        lateinit var communicator: AppCommunicator
        lateinit var context: Context
    }
}
