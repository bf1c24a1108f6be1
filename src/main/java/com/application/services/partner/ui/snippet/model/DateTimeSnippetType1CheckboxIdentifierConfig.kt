/*
 * Gson wrapper holding a checkbox's identifier string, which defaults to null.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DateTimeSnippetType1CheckboxIdentifierConfig(
    @SerializedName("identifier") @Expose val identifier:String? = null
)
