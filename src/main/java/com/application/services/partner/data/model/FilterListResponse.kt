package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenFilterBottomSheetAction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * POJO Class for filtering response
 * */
data class FilterListResponse(
    @SerializedName("filters")
    @Expose
    val filters: List<OpenFilterBottomSheetAction>?
)
