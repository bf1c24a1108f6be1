package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType

/** The chat input's attachment bar; what it hears (send, an attachment kind) goes to [attachmentListener]. */
class ChatInputAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the input hears from the bar: send tapped, or an attachment kind picked. */
    interface AttachmentListener {
        fun onSendClicked()
        fun onAttachmentClicked(type: ChatMoleculeType?)
    }

    var attachmentListener: AttachmentListener? = null
}
