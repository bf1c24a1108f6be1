/*
 * Gson model for a date-time snippet checkbox: its title text config and an identifier wrapper,
 * both nullable.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DateTimeSnippetType1CheckboxConfig(
    @SerializedName("title") @Expose val title:ZMTextConfig? = null,
    @SerializedName("identifier") @Expose val identifier:DateTimeSnippetType1CheckboxIdentifierConfig? = null
)
