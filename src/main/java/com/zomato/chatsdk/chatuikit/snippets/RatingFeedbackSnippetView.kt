package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.FeedbackRateUiData
import com.zomato.chatsdk.chatuikit.data.RatingFeedbackData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The chat's rating snippet: the rating chosen ([selectedRating]) is submitted to [interaction] with the question's action. */
class RatingFeedbackSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told of a rating submitted. */
    interface Interaction {
        fun onRatingSubmitted(selectedRating: FeedbackRateUiData?, ratingData: RatingFeedbackData, clickAction: ActionItemData?)
    }

    var ratingData: RatingFeedbackData? = null
    var interaction: Interaction? = null

    /** The choice picked now: the first one marked selected. */
    val selectedRating: FeedbackRateUiData?
        get() = ratingData?.choices?.firstOrNull { it.isSelected }
}
