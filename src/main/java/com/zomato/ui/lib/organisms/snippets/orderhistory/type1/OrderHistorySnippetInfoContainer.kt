/*
 * Gson model for the "text_containers" JSON field; the list stays null when the field is absent.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderHistorySnippetInfoContainer(
    @SerializedName("text_containers") @Expose val textContainers: List<OrderHistorySnippetTitleContainer>? = null
) : Serializable
