package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An action that attaches a banner of calls to action to the chat ([CtaBannerResponse]), with the snippets it
 * carries (each under its id).
 */
class ChatAttachmentData(
    @Expose @SerializedName("title") private val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("image") private val imageData: ImageData? = null,
    @Expose @SerializedName("buttons") val buttonList: List<ChatAttachmentButton>? = null,
    @Expose @SerializedName("options") val optionList: List<ChatCardActionData>? = null,
    @Expose @SerializedName("footer_button") val footer: ButtonData? = null,
    @Expose @SerializedName("snippets") val snippets: List<ChatAttachmentSnippet>? = null,
) : CtaBannerResponse, Serializable {
    override fun getTitle(): TextData? = titleData
    override fun subtitle(): TextData? = subtitleData
    override fun buttons(): List<CtaButtonResponse>? = buttonList
    override fun options(): List<ChatCardActionData>? = optionList
    override fun footerButton(): ButtonData? = footer
    override fun getImage(): ImageData? = imageData
}

/** A banner button: how it looks and the action body it sends. */
class ChatAttachmentButton(
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("action_body") val body: ChatActionContent? = null,
) : CtaButtonResponse, Serializable {
    override fun buttonData(): ButtonData? = button
    override fun actionBody(): ChatActionContent? = body
}

/** A snippet an attachment carries, under its id. */
class ChatAttachmentSnippet(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("snippet_data") val snippetData: Any? = null,
) : Serializable
