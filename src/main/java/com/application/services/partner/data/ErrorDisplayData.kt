package com.application.services.partner.data

import com.application.services.uikit.utils.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** What an error body asks the app to show: the button whose link the screen opens. */
data class ErrorDisplayData(
    @SerializedName("button") @Expose val button: ButtonData?
)
