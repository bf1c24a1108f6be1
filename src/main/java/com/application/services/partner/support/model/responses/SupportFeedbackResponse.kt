package com.application.services.partner.support.model.responses

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.SerializedName

/** Response of SupportAPI's call of the same name: the dialog the screen shows with the answer, if any. */
class SupportFeedbackResponse(@SerializedName("dialog") val dialogData: DialogData? = null)
