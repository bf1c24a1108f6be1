package com.application.services.partner.utils

/** What the signed-in session's outlet is set up for. */
object SessionUtils {

    /**
     * Whether the current outlet is in its onboarding phase, shown the onboarding placeholder
     * in place of the orders tab: onboarded with the placeholder on.
     */
    fun isOnboardingEnabled(): Boolean {
        val restaurant = AppPreferences.getRestaurant()
        return restaurant?.isOnboarded == true && restaurant.isPlaceholderEnabled == true
    }
}
