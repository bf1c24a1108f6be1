package com.application.services.partner.utils

import android.content.SharedPreferences
import com.application.services.partner.data.model.SupportData

/**
 * The merchant's session values under the names the epicentre, offers, ads, tour and lorvabex screens read them by.
 * One store: every read hands on to [AppPreferences] under its key. The merchant the session works for is the
 * outlet picked at login, so the merchant id is the res id; the user type is the view mode ("GROWTH" or "MERCHANT").
 */
object MerchantPrefs {

    val instance: MerchantPrefs
        get() = this

    val resId: String
        @JvmName("resIdProperty") get() = AppPreferences.getResId()

    val permissionGroup: String
        @JvmName("permissionGroupProperty") get() = AppPreferences.getPermissionGroup()

    val userViewMode: String
        @JvmName("userViewModeProperty") get() = AppPreferences.getUserViewMode()

    fun getResId(): String = AppPreferences.getResId()

    fun getResID(): String = getResId()

    fun getCurrentResId(): String = getResId()

    fun getMerchantId(): String = getResId()

    fun getUserID(): String = AppPreferences.getUserId()

    fun getCurrentUserId(): String = AppPreferences.getUserId()

    fun getUserType(): String = AppPreferences.getUserViewMode()

    fun getEndTime(): String = AppPreferences.getEndTime()

    fun getSupportData(): SupportData? = AppPreferences.getSupportData()

    fun getPreferences(): SharedPreferences? = AppPreferences.getSharedPreferences()

    fun getLong(key: String, default: Long): Long = AppPreferences.getPreferenceLong(key, default)

    fun isInAppUpdateAvailable(): Boolean = AppPreferences.isAppUpdateAvailable()

    fun isLorvaBexModeEnabled(): Boolean = AppPreferences.isLorvaBexModeEnabled()

    fun setPreferenceBoolean(key: String, value: Boolean) = AppPreferences.storeBoolean(key, value)
}
