package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.FeedbackRateUiData

/** The chat's feedback snippet: a tap goes to [interaction] with the snippet's feedback choice ([feedbackData]). */
class FeedbackSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told of the feedback tapped. */
    interface Interaction {
        fun onFeedbackClicked(data: FeedbackRateUiData)
    }

    var feedbackData: FeedbackRateUiData? = null
    var interaction: Interaction? = null
}
