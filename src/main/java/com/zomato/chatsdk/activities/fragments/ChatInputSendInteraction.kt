package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import java.lang.ref.WeakReference

/**
 * The chat input's taps, for the chat window (held weakly): the send icon sends the typed text as the user's message
 * and clears the field (a blank text is not sent); with the microphone showing it opens the recorder; an icon opens
 * the picker it names.
 */
class ChatInputSendInteraction(fragment: ChatMainWindowFragment) : ChatInputSnippet.ChatInputInteraction {
    private val fragmentRef = WeakReference(fragment)

    override fun onSendClicked(text: String, replyData: ChatMessageMeta?, iconType: ChatInputSnippet.IconType) {
        val fragment = fragmentRef.get() ?: return
        if (iconType == ChatInputSnippet.IconType.AUDIO_ICON) {
            fragment.listener?.onAudioSelected(com.zomato.chatsdk.curator.ChatAudioFactory.createAudioParams(), text, replyData, null)
            return
        }
        if (text.isBlank()) return
        fragment.sendMessage(text.trim(), replyData, null, null, null)
        fragment.chatInputSnippet.resetInput()
    }

    override fun onIconClicked(id: String?, text: String, replyData: ChatMessageMeta?) {
        fragmentRef.get()?.listener?.onAttachmentSelected(if (id == "camera") UploadSource.CAMERA else UploadSource.GALLERY)
    }
}
