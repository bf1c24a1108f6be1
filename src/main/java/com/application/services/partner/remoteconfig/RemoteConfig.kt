package com.application.services.partner.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's feature flags, read from remote config. */
object RemoteConfig {
    fun getBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    /** Whether support pages offer the chat with support. */
    fun isChatEnabled(): Boolean = getBoolean("is_chat_enabled")

    /** The festive banner of the owner hub's home, as JSON (a Lottie or image link, its ratio and background colour). */
    fun getFestiveVisualData(): String = FirebaseRemoteConfig.getInstance().getString("festive_visual_data")
}
