/*
 * Keeps the app's settings, session ids, server flags and cached server objects in the
 * SharedPreferences held by BasePreferenceManager, each under a fixed string key. Reads go through
 * the getPreference* methods, which return the caller's default when there is no preferences
 * instance or the key is absent. Writes go through store*, save* and set*, which do nothing when
 * there is no preferences instance. Objects are stored as Gson JSON text by the save* methods and
 * parsed back by the matching getters; some getters catch parse errors and some let them through.
 * saveRestaurant also writes the POS and delivery flags that isPosRes, isDeliveryEnabled and the
 * isLorvaBexModeEnabled default read back.
 */
package com.application.services.partner.utils

import android.content.SharedPreferences
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.SupportData
import com.application.services.partner.data.model.aerobar.ContactsAerobarData
import com.application.services.partner.data.model.aerobar.FSSAIAerobarData
import com.application.services.partner.data.model.login.UserData
import com.application.services.partner.data.model.order.CustomerIssueOptions
import com.application.services.partner.data.model.order.CustomerIssueOptionsResponse
import com.application.services.partner.utils.machinelearning.models.MlModelRetryData
import com.application.services.zmcommonskit.BasePreferenceManager
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.ConcurrentModificationException

object AppPreferences : BasePreferenceManager() {
    /** The key of the server's snippet metadata; a change of it rebuilds the screens that show snippets. */
    const val KEY_SNIPPET_META_DATA = "snippet_meta_data"


    @JvmField
    val showNewOrderListKey = "should_show_new_order_list"

    fun getAppId(): String = getPreferenceString("app_id", "")

    fun getCookieValue(): String = getPreferenceString("cookie_value")

    /**
     * This key is stored in upper case, unlike most keys here. A blank value or a failed parse
     * gives null through readJson.
     */
    fun getCustomerResponse(): CustomerIssueOptionsResponse? = readJson("CUSTOMER_RES", CustomerIssueOptionsResponse::class.java)

    /** The complaint page's button styles; null when none is stored or it doesn't parse. */
    fun getCustomerIssueOptions(): CustomerIssueOptions? = readJson("customer_issue_options", CustomerIssueOptions::class.java)

    /**
     * Used by the JSON getters that must not throw. A blank stored value returns null without
     * parsing. A parse exception is logged and returns null, and the JSON text null also parses to
     * null. Example: "" gives null, and "{" is logged and gives null.
     */
    private fun <T> readJson(key: String, type: Class<T>): T? {
        val gsonString = getPreferenceString(key)
        if (gsonString.isBlank()) return null
        return try {
            GsonProvider.getGson().fromJson(gsonString, type)
        } catch (e: Exception) {
            e.logException()
            null
        }
    }

    fun getDeliveryVersion(): String = getPreferenceString("delivery_version")

    fun getEndTime(): String = getPreferenceString("end_time", "")

    fun getHelplineSubject(): String = getPreferenceString("helpline_subject")

    fun getMlModelActiveVersions(): Map<String, String> {
        return try {
            // When the key was never stored, the default is the text of an empty JsonObject, "{}",
            // which parses to an empty map.
            val json = getPreferenceString("ml_model_active_version", JsonObject().toString())
            val type = object : TypeToken<Map<String, String?>>() {}.type
            // The as? cast turns a null parse result, from stored text "null", into a new empty
            // map. Any parse exception is logged and also gives an empty map, so callers never get
            // null.
            @Suppress("UNCHECKED_CAST")
            GsonProvider.getGson().fromJson(
                json, type
            ) as? MutableMap<String, String> ?: mutableMapOf()
        } catch (e: Exception) {
            e.logException()
            mutableMapOf()
        }
    }

    /**
     * Gets Ml models download retry list
     */
    fun getMlModelDownloadRetryData(): List<MlModelRetryData> {
        return try {
            // A blank value becomes null, so the parse is skipped and an empty list is returned.
            // Otherwise a stored JSON array is parsed into MlModelRetryData elements and copied
            // into a List.
            val downloadRetryData = getPreferenceString("ml_model_download_retry_data").takeIf { it.isNotBlank() }
            downloadRetryData?.let { GsonProvider.getGson().fromJson(it, Array<MlModelRetryData>::class.java).toList() } ?: listOf()
        } catch (e: Exception) {
            e.logException()
            listOf()
        }
    }

    fun getNeedMoreTimeText(): String = getPreferenceString("need_more_time_text")

    fun getNpsViewCount(): Int = getPreferenceInt("nps_view_count", 0)

    /** [getPermissionGroup] in property form. */
    val permissionGroup: String
        @JvmName("permissionGroupProperty") get() = getPermissionGroup()

    fun getPermissionGroup(): String {
        return getPreferenceString("permission_group", "")
    }

    /**
     * Returns default when the preferences instance is null or the key is absent.
     * SharedPreferences throws ClassCastException if the key holds a value of another type, and
     * that exception is not caught here.
     */
    fun getPreferenceBoolean(key: String, default: Boolean = false): Boolean {
        val preferences = sharedPreferences
        return preferences?.getBoolean(key, default) ?: default
    }

    /**
     * Uses the same null and absent-key rules as getPreferenceBoolean.
     */
    fun getPreferenceInt(key: String, default: Int): Int {
        val preferences = sharedPreferences
        return preferences?.getInt(key, default) ?: default
    }

    /** How many notifications the outlet had not read, as last stored. */
    fun getNotificationCount(): Int = getPreferenceInt("notification_count", 0)

    /**
     * Gives false for a count of zero and for any negative stored count.
     */
    fun hasUnreadNotifications(): Boolean = getNotificationCount() > 0

    fun getPreferenceLong(key: String, default: Long): Long {
        val preferences = sharedPreferences
        return preferences?.getLong(key, default) ?: default
    }

    /**
     * The trailing ?: default covers getString's nullable platform type, so the result is never
     * null.
     */
    fun getPreferenceString(key: String, default: String = ""): String {
        val preferences = sharedPreferences
        return preferences?.getString(key, default) ?: default
    }

    /**
     * Unlike the other readers, the default may be null here, so the result may be null.
     * SharedPreferences requires that callers not modify the returned set.
     */
    fun getPreferenceStringSet(key: String, default: Set<String>?): Set<String>? {
        val preferences = sharedPreferences
        return preferences?.getStringSet(key, default) ?: default
    }

    fun getResId(): String = getPreferenceString("res_id", "")

    /** [getResId] in property form, as most Kotlin callers read it. */
    val resId: String
        @JvmName("resIdProperty") get() = getResId()

    /** Whether the signed-in user has picked the outlet the app works for. */
    fun isMerchantSession(): Boolean = getResId().isNotEmpty()

    /**
     * Reads the JSON that saveRestaurant wrote under "RESTAURANT". Unlike readJson, there is no
     * blank check and no catch, so malformed JSON throws to the caller.
     */
    fun getRestaurant(): Restaurant? {
        val json = getPreferenceString("RESTAURANT")
        return GsonProvider.getGson().fromJson(json, Restaurant::class.java) as Restaurant?
    }

    /** [getRestaurant] in property form. */
    val restaurant: Restaurant?
        @JvmName("restaurantProperty") get() = getRestaurant()

    fun getRestaurantOffTime(): String = getPreferenceString("restaurant_off_time")

    /**
     * Hands out the raw instance, which may be null. Writes made through it skip the store*
     * methods' null checks and exception handling.
     */
    fun getSharedPreferences(): SharedPreferences? = sharedPreferences

    fun getStartTime(): String = getPreferenceString("start_time")

    /** The sub-screen that metrics name as the one the outlet is on ("" when none is stored). */
    fun getSubScreenName(): String = getPreferenceString("sub_screen_name")

    /**
     * Blank stored text gives null without parsing. Non-blank text is parsed without a catch, so
     * malformed JSON throws to the caller.
     */
    fun getSupportData(): SupportData? {
        val salesforceChatSdkDataJson = getPreferenceString("salesforce_chat_sdk")
        return if (salesforceChatSdkDataJson.isNotBlank()) {
            GsonProvider.getGson().fromJson(salesforceChatSdkDataJson, SupportData::class.java) as SupportData?
        } else null
    }

    /** The order tab the last alert notification was about. */
    fun getTabId(): String = getPreferenceString("tab_id")

    /**
     * Follows the same parse rules as getRestaurant: no blank check and no catch.
     */
    fun getUserData(): UserData? {
        val json: String = getPreferenceString("user_data")
        return GsonProvider.getGson().fromJson(json, UserData::class.java) as UserData?
    }

    fun getUserId(): String = getPreferenceString("user_id_str", "")

    /** [getUserId] in property form. */
    val userId: String
        @JvmName("userIdProperty") get() = getUserId()

    /** The id analytics events are filed under: the outlet's. */
    fun getAnalyticsId(): String = getResId()

    fun getUserRole(): String = getPreferenceString("user_role", "")

    /**
     * Defaults to "MERCHANT" when no mode was stored.
     */
    fun getUserViewMode(): String = getPreferenceString("user_view_mode", "MERCHANT")

    fun isAlcobev(): Boolean = getPreferenceBoolean("is_alcobev")

    fun isAppUpdateAvailable(): Boolean = getPreferenceBoolean("is_app_update_available")

    fun isAutoPrintKotEnabled(): Boolean = getPreferenceBoolean("is_auto_print_kot_enabled")

    fun isDeliveryEnabled(): Boolean = getPreferenceBoolean(
        "delivery_enabled"
    )

    fun isDisableDeliveryToggle(): Boolean = getPreferenceBoolean("disable_delivery_toggle")

    fun isElsavoEnabled(): Boolean = getPreferenceBoolean("elsavo_enabled")

    fun isMenuScoreCalculated(): Boolean = getPreferenceBoolean("is_menu_score_calculated")

    fun isOrderNotificationsAlter(): Boolean = getPreferenceBoolean("order_notifications_alter")

    /**
     * Unlike the plain flags, this defaults to true, so notifications count as enabled until false
     * is stored.
     */
    fun isOrderNotificationsEnabled(): Boolean = getPreferenceBoolean("order_notifications_enabled", true)

    /**
     * When the key was never stored, the result follows isPosRes, which saveRestaurant sets from
     * the outlet's pos field. A stored value always wins. Example: with no stored key and pos "x",
     * the result is true.
     */
    fun isLorvaBexModeEnabled(): Boolean = getPreferenceBoolean("is_owner_hub_mode_enabled", isPosRes())

    fun isPosRes(): Boolean = getPreferenceBoolean("is_pos_res")

    fun isResRushHourActive(): Boolean = getPreferenceBoolean("res_rush_hour_active")

    /** Online as the outlet's switch stands: stored by the pick and by a status change the server accepted. */
    fun isResOnline(): Boolean = isDeliveryEnabled()

    fun isReturnAckEnabled(): Boolean = getPreferenceBoolean("is_return_ack_enabled")

    fun isReturnFlowEnabled(): Boolean = getPreferenceBoolean("is_return_flow_enabled")

    fun isRingEnabledSilentMode(): Boolean = getPreferenceBoolean("ring_enabled_silent_mode")

    fun isScheduleSet(): Boolean = getPreferenceBoolean("is_schedule_set")

    fun isStore(): Boolean = getPreferenceBoolean("is_store")

    fun isGroceryOutlet(): Boolean = getPreferenceBoolean("is_grocery_outlet")

    fun removePreference(key: String) {
        // Does nothing when there is no preferences instance. apply() changes memory at once and
        // writes to disk in the background.
        sharedPreferences?.edit()?.remove(key)?.apply()
    }

    fun saveContactsAerobarData(contactsAerobarData: ContactsAerobarData?){
        // Gson turns a null argument into the text null, so null is stored as that text and the
        // key is not removed.
        val contactsAerobarDataJson = GsonProvider.getGson().toJson(contactsAerobarData)
        storeString("contacts_aerobar_data", contactsAerobarDataJson)
    }

    fun saveFssaiAerobarData(fssaiAerobarData: FSSAIAerobarData?){
        val fssaiAerobarDataJson = GsonProvider.getGson().toJson(fssaiAerobarData)
        // Same as saveContactsAerobarData: a null argument is stored as the text null.
        storeString("fssai_aerobar_data", fssaiAerobarDataJson)
    }

    /**
     * Updates ml models active version
     */
    fun saveMlModelVersion(modelName: String, version: String?) {
        // Starts from the parsed map, or from an empty map when the stored text is missing or
        // unreadable. A corrupt stored value is therefore replaced by this write.
        val versions = getMlModelActiveVersions().toMutableMap()
        // A null version removes the model's entry, and any other value adds or replaces it.
        // Example: {"a":"1"} with ("b","2") becomes {"a":"1","b":"2"}, and then ("a", null) leaves
        // {"b":"2"}.
        if (version == null) versions.remove(modelName)
        else versions[modelName] = version
        val json = GsonProvider.getGson().toJson(versions)
        storeString("ml_model_active_version", json)
    }

    /**
     * Writes the restaurant's JSON and three values derived from it, each as a separate write.
     * getRestaurant, isPosRes, isDeliveryEnabled and isLorvaBexModeEnabled read them back.
     */
    fun saveRestaurant(restaurant: Restaurant) {
        val restaurantJson = GsonProvider.getGson().toJson(restaurant)
        storeString("RESTAURANT", restaurantJson)
        // A missing reasons value is stored as the JSON of its empty form, not as null.
        storeString("schedule_off_reason", GsonProvider.getGson().toJson(restaurant.scheduleOffReasons.orEmpty()))
        // pos counts only when it is neither null nor blank. Example: pos "" stores false.
        storeBoolean("is_pos_res", !restaurant.pos.isNullOrBlank()) // an outlet that bills through a POS
        // A null deliveryEnabled counts as enabled; only an explicit false stores false.
        storeBoolean("delivery_enabled", restaurant.deliveryEnabled != false) // the switch's state, as the details carry it
    }

    fun setHardPushEnabled(enabled: Boolean) {
        storeBoolean("enable_hard_push", enabled)
    }

    fun setRestaurantOffTime(value: String) = storeString("restaurant_off_time", value)

    fun setShowAutoPrintFailureStrip(show: Boolean) {
        storeBoolean("show_auto_print_failure_strip", show)
    }

    fun setStoriesAvailable(status: Boolean) {
        storeBoolean("is_stories_available", status)
    }

    fun setStoriesCirclePulsing(status: Boolean) {
        storeBoolean("is_stories_circle_pulsing", status)
    }

    fun shouldShowOrderDelayPill(): Boolean = getPreferenceBoolean("should_show_order_delay_pill")

    /**
     * Calls BasePreferenceManager.putBoolean only when a preferences instance exists. A
     * ConcurrentModificationException is logged and the value is dropped, while any other
     * exception propagates.
     */
    fun storeBoolean(key: String, value: Boolean) {
        try {
            if (sharedPreferences != null) {
                BasePreferenceManager.putBoolean(key, value)
            }
        } catch (e: ConcurrentModificationException) {
            "DateTimeUtils".logException(e, "Error occurred: putBoolean()")
        }
    }

    fun storeFloat(key: String, value: Float) {
        try {
            // apply() updates memory at once and writes to disk in the background. A
            // ConcurrentModificationException from the editor is logged and the write is lost.
            sharedPreferences?.edit()?.putFloat(key, value)?.apply()
        } catch (e: ConcurrentModificationException) {
            "DateTimeUtils".logException(e, "Error occurred: putInt()")
        }
    }

    /**
     * Takes the value before the key, the reverse of storeBoolean, storeFloat and storeString.
     */
    fun storeInt(value: Int, key: String) {
        try {
            sharedPreferences?.edit()?.putInt(key, value)?.apply()
        } catch (e: ConcurrentModificationException) {
            "DateTimeUtils".logException(e, "Error occurred: putInt()")
        }
    }

    /**
     * Takes the value first, like storeInt.
     */
    fun storeLong(value: Long, key: String) {
        try {
            sharedPreferences?.edit()?.putLong(key, value)?.apply()
        } catch (e: ConcurrentModificationException) {
            "DateTimeUtils".logException(e, "Error occurred: putInt()")
        }
    }

    /**
     * Checks for a preferences instance before the try, then calls
     * BasePreferenceManager.putString. Only ConcurrentModificationException is caught.
     */
    fun storeString(key: String, value: String) {
        if (sharedPreferences != null) {
            try {
                BasePreferenceManager.putString(key, value)
            } catch (e: ConcurrentModificationException) {
                "DateTimeUtils".logException(e, "Error occurred: putBoolean()")
            }
        }
    }

    fun storeStringSet(key: String, values: Set<String>?) {
        // Has no try block. A null set is passed straight to putStringSet, which SharedPreferences
        // treats as removing the key.
        sharedPreferences?.edit()?.putStringSet(key, values)?.apply()
    }
}
