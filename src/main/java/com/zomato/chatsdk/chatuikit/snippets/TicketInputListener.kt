/*
 * Passes the attachment view's send and attach events to the TicketInputSnippet's interaction,
 * using the snippet's current text, reply data and attachments. Both events do nothing unless the
 * interaction is a TicketInteraction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType

class TicketInputListener(private val snippet: TicketInputSnippet) :
    ChatInputAttachmentView.AttachmentListener {

    /**
     * The text is read and trimmed before the input is reset, and a missing field sends an empty
     * string.
     */
    override fun onSendClicked() {
        val interaction = snippet.interaction as? TicketInputSnippet.TicketInteraction ?: return
        interaction.sendMessage(
            snippet.inputTextField?.text?.toString()?.trim() ?: "",
            snippet.replyData,
            ChatInputSnippet.IconType.SEND_ICON,
        )
        snippet.setSendEnabled(false)
        snippet.resetInput()
    }

    /**
     * Only gallery-sourced attachments that have a URL are passed on.
     */
    override fun onAttachmentClicked(type: ChatMoleculeType?) {
        (snippet.interaction as? TicketInputSnippet.TicketInteraction)?.openAttachmentPicker(
            snippet.replyData,
            type,
            snippet.inputTextField?.text.toString(),
            snippet.attachments?.filter { it.source == UploadSource.GALLERY }?.mapNotNull { it.url },
        )
    }
}
