package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The chat's rating question: its choices and the action submitting a rating runs. */
class RatingFeedbackData(
    val choices: List<FeedbackRateUiData>? = null,
    val clickAction: ActionItemData? = null
) : Serializable
