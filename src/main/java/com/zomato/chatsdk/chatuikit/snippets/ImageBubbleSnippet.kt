package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData

/** The chat bubble of a picture or video sent in the chat: its image; taps go to [interaction]. */
class ImageBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the bubble's picture being tapped to open it, or to send or fetch it again. */
    interface Interaction {
        fun onImageClicked(data: ChatSDKSelectionData)

        /** The picture tapped from [view], which it opens from under [transitionName]. */
        fun onImageClicked(view: View?, data: ChatSDKSelectionData, transitionName: String) = onImageClicked(data)

        fun onImageRetryClicked(data: ChatSDKSelectionData)
    }

    val imageView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    var interaction: Interaction? = null
}
