package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A filled feedback form sent to the feedback service: for which conversation and feedback id, which form, its answers. */
data class FeedbackSubmitRequest(
    @SerializedName("conversation_id") val conversationId: String?,
    @SerializedName("feedback_id") val feedbackId: String?,
    @SerializedName("form_id") val formId: String?,
    @SerializedName("form_type") val formType: String?,
    @SerializedName("answers") val answers: List<FeedbackAnswer>,
) : Serializable

/** One question's answer: the options picked (by id) or the text typed. */
data class FeedbackAnswer(
    @SerializedName("question_id") val questionId: Int?,
    @SerializedName("selected_option_ids") val selectedOptionIds: List<Int>?,
    @SerializedName("text_answer") val textAnswer: String?,
) : Serializable
