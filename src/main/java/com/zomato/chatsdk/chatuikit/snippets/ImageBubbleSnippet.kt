package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData

/** A picture's chat bubble: [imageView] shows it; a tap hands the view, the picture and its transition name to [interaction]. */
class ImageBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageClicked(imageView: ImageView, data: ImageBubbleData, transitionName: String)

        /** The user's own picture or video ([data]) tapped to open it. */
        fun onImageClicked(data: ChatSDKSelectionData)

        /** The user's own picture or video ([data]) tapped to send or fetch it again. */
        fun onImageRetryClicked(data: ChatSDKSelectionData)
    }

    var interaction: Interaction? = null

    val imageView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
}
