package com.application.services.partner.utils

import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.SecondaryConfig
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.data.model.login.UserProfileResponse
import com.application.services.partner.data.repos.ConfigsRepo
import com.application.services.partner.network.ConfigsAPI
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.HashMap

/**
 * The signed-in session's configuration: fetched through ConfigsRepo, kept in AppPreferences.
 */
object AppDataStore {

    /** The screen the user is on, as the screens that follow it set it. */
    var currentScreenClass: kotlin.reflect.KClass<*>? = null
        private set

    fun setCurrentScreen(screen: kotlin.reflect.KClass<*>) {
        currentScreenClass = screen
    }

    /** Made on each use: a service keeps the server address it was made with, and the debug page can switch it. */
    val configsRepo: ConfigsRepo get() = run {
        ConfigsRepo(RetrofitHelper.createService(ConfigsAPI::class.java, "Zomato-Android-Merchant"))
    }

    fun saveRestaurant(restaurant: Restaurant) {
        AppPreferences.saveRestaurant(restaurant)
        ConfigSyncTimes.resDetails = System.currentTimeMillis()
    }

    fun saveSecondaryConfig(secondaryConfig: SecondaryConfig) {
        AppPreferences.storeString("secondary_config", GsonProvider.getGson().toJson(secondaryConfig))
    }

    /** The secondary config last saved, or null before the first fetch. */
    fun getConfig(): SecondaryConfig? = AppPreferences.getPreferenceString("secondary_config")
        .takeIf { it.isNotBlank() }
        ?.let { GsonProvider.getGson().fromJson(it, SecondaryConfig::class.java) }

    /** Stores who the user is: id, permission group, phone and the whole record. */
    fun saveUserProfile(userProfileResponse: UserProfileResponse) {
        userProfileResponse.user?.let { user ->
            AppPreferences.storeString("user_data", GsonProvider.getGson().toJson(user))
            user.userId?.let { AppPreferences.storeString("user_id_str", it) }
            user.phone?.let { AppPreferences.storeString("current_user_phone_number", it) }
        }
        userProfileResponse.permissionGroup?.let { AppPreferences.storeString("permission_group", it) }
        ConfigSyncTimes.userProfile = System.currentTimeMillis()
    }

    suspend fun fetchAccessToken(): Result<ChatAccessTokenResponse> = configsRepo.getChatAccessToken()

    suspend fun fetchMessagingToken(payload: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        configsRepo.getChatPayloadToken(payload)

    suspend fun fetchKamChatToken(payload: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        configsRepo.getKamChatPayloadToken(payload)

    suspend fun fetchMxChatToken(payload: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        configsRepo.getMxChatPayloadToken(payload)

    suspend fun fetchTicketingToken(payload: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        configsRepo.getTicketPayloadToken(payload)
}
