package com.application.services.partner.support.model.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The ticket feedback page: its titles, the input's hint, the tags offered and the message when too many are picked. */
@Parcelize
data class WidgetTagsData(
    @Expose @SerializedName("page_title") val pageTitle: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("input_hint") val inputHint: String? = null,
    @Expose @SerializedName("max_tags_message") val maxTagsMessage: String? = null,
    @Expose @SerializedName("tags") val tags: List<SupportFeedbackTag>? = null,
) : Parcelable

/** One feedback tag and whether the user picked it. */
@Parcelize
data class SupportFeedbackTag(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("selected") val selected: Boolean = false,
) : Parcelable
