package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.chatsdk.chatuikit.data.AttachmentData
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.TicketInputData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType

/**
 * The input of a ticket conversation: the text field with the files the user attached to the ticket, sent
 * together; [interaction] is the ticket screen's [TicketInteraction].
 */
class TicketInputSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BottomTextSnippet(context, attrs, defStyleAttr) {

    interface TicketInteraction {
        fun sendMessage(text: String, replyData: ChatMessageMeta?, iconType: ChatInputSnippet.IconType)
        fun openAttachmentPicker(replyData: ChatMessageMeta?, type: ChatMoleculeType?, text: String, uris: List<String>?)
    }

    /** What the chat screen does with a ticket reply. */
    interface Callbacks {
        fun onTicketInput(s: TicketInputSnippet?, data: TicketInputData?)
    }

    /** The files attached to the reply so far. */
    var attachments: List<AttachmentData>? = null

    /** Sending is off while a reply is on its way, so the same text is not sent twice. */
    fun setSendEnabled(enabled: Boolean) {
        inputTextField.isEnabled = enabled
    }

    fun setSubmitEnabled(enabled: Boolean) = setSendEnabled(enabled)

    override fun resetInput() {
        super.resetInput()
        setSendEnabled(true)
    }
}
