package com.application.services.partner.utils

import com.application.services.partner.data.model.Restaurant

/** The signed-in user and outlet as the support pages read them (from the stored session). */
object UserSession {
    fun getUserEmail(): String? = AppPreferences.getUserData()?.email

    fun getRestaurant(): Restaurant? = AppPreferences.getRestaurant()

    fun getRestaurantId(): String = AppPreferences.getResId()
}
