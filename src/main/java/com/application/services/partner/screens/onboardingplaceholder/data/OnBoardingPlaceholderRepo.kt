/*
 * Loads the onboarding cards for the outlet id held in AppPreferences and hands them back as the
 * Result of safeApiCall.
 */
package com.application.services.partner.screens.onboardingplaceholder.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.utils.AppPreferences

class OnBoardingPlaceholderRepo(private val api: OnBoardingPlaceholderApi) : BaseRepo() {

    /** The signed-in outlet's onboarding cards. */
    suspend fun fetchOnBoardingDetails(): Result<OnBoardingPlaceholderResponse> =
        safeApiCall { api.fetchOnBoardingDetails(AppPreferences.getResId()) }
}
