package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The open session's settings: its kind ("ticketing" for a support ticket's form), whether one message may carry several
 * attachments, its loading screen and whether failed messages may be sent again.
 */
data class ChatSessionConfig(
    @SerializedName("chat_type") val chatType: String? = null,
    @SerializedName("is_multi_attachment_supported") val isMultiAttachmentSupported: Boolean? = null,
    @SerializedName("loader_data") private val loaderData: ChatLoaderData? = null,
    /** Whether the user may not send failed messages again. */
    @SerializedName("is_resend_disabled") val isResendDisabled: Boolean? = null,
) : Serializable {
    /** What the window shows while the session loads. */
    fun loaderData(): ChatLoaderData? = loaderData
}

/** A loading screen: its image and the animation over it. */
class ChatLoaderData(
    @SerializedName("image") private val image: ImageData? = null,
    @SerializedName("animation") private val animation: AnimationData? = null,
) : Serializable {
    fun image(): ImageData? = image

    fun animation(): AnimationData? = animation
}
