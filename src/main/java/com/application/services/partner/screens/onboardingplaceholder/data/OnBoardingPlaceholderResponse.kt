package com.application.services.partner.screens.onboardingplaceholder.data

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.ui.snippet.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The onboarding cards shown on the orders tab of an outlet that is not live yet. */
class OnBoardingPlaceholderResponse(
    @Expose @SerializedName("snippets") val snippets: List<SnippetData>? = null
) : BaseResponse()
