package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The chat's feedback page: the form the user fills. */
class FeedbackPageResponse(
    @SerializedName("form") val form: FeedbackForm? = null,
) : Serializable

/** A feedback form: its id and type, its title and subtitle, and its questions. */
class FeedbackForm(
    @SerializedName("form_id") val formId: String? = null,
    @SerializedName("form_type") val formType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("questions") val questions: List<FeedbackQuestion>? = null,
) : Serializable

/**
 * A question of the form: its type is "text" (answered in [textAnswer]), "multiselect" or "singleSelect"
 * (answered by the [options] marked selected).
 */
class FeedbackQuestion(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("options") val options: List<FeedbackOption>? = null,
    @SerializedName("text_answer") var textAnswer: String? = null,
) : Serializable

/** An option of a choice question and whether the user picked it. */
class FeedbackOption(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("selected") var selected: Boolean = false,
) : Serializable
