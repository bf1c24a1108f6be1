package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to an extra-rider request: the alert that tells the outlet what happens next. */
class AdditionalRiderResponse(
    @Expose @SerializedName("dialog") private val dialog: DialogData? = null,
) {
    fun dialogData(): DialogData? = dialog
}
