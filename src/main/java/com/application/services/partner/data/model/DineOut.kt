/*
 * Holds a user guide URL and support contact details, each nullable and mutable; the user_guide
 * key fills userGuidUrl.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DineOut(

    @SerializedName("user_guide")
    @Expose
    var userGuidUrl : String?,

    @SerializedName("support_email_address")
    @Expose
    var supportEmailAddress: String?,

    @SerializedName("support_email_subject")
    @Expose
    var supportEmailSubject: String?,

    @SerializedName("helpline_number")
    @Expose
    var helplineNumber: String?


)
