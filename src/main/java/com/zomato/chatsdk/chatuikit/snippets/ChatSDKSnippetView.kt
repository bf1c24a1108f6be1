package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.ChatMessageData
import com.zomato.chatsdk.chatuikit.data.ChatSDKImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus

/**
 * A bot snippet of the chat window; [Listener] hears its options, texts and items being tapped. The snippet's
 * message ([snippetData]) carries a delivery status: a tap on a failed or sending one goes to [interaction].
 */
open class ChatSDKSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onInteractiveGroupClicked(item: Any?, group: ZiaInteractiveGroup?)
        fun onTextClicked(text: String?)
        fun onItemAction(id: String?, value: ChatMessageMeta?)
    }

    /** What the snippet's taps go to: the snippet itself, or its message's status (to send again or stop). */
    interface Interaction {
        fun onSnippetClicked()
        fun onStatusClicked(data: ChatSDKSnippetData)
    }

    var interaction: Interaction? = null
    var snippetData: ChatSDKSnippetData? = null

    /** What the snippet's image bubbles tell of a pick. */
    interface SnippetInteraction {
        fun onImageBubbleSelected(data: ChatSDKImageBubbleData)
    }

    var snippetInteraction: SnippetInteraction? = null

    /** The image bubble the snippet shows as picked, if any. */
    var statefulData: ChatSDKImageBubbleData? = null

    /** Shows [data] as the snippet's picked bubble. */
    fun bindStatefulData(data: ChatSDKImageBubbleData) {
        statefulData = data
        isSelected = data.selected
    }
}

/** The message a snippet shows and its delivery status. */
class ChatSDKSnippetData(
    val message: ChatMessageData?,
    val status: DeliveryStatus?,
)

/** Which delivery statuses a tap on a snippet acts on, by status ordinal: 1 a failed message, 2 one being sent, 0 none. */
object ChatSDKStatusMapper {
    @JvmField
    val statusMapping: IntArray = IntArray(DeliveryStatus.values().size).apply {
        this[DeliveryStatus.FAILED.ordinal] = 1
        this[DeliveryStatus.SENDING.ordinal] = 2
    }
}
