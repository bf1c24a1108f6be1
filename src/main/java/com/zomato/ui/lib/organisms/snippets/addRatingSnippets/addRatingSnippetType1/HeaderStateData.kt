package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header texts shown for one rating (the n-th entry for n stars). */
data class HeaderStateData(
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null
) : Serializable
