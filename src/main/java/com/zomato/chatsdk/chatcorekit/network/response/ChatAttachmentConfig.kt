package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** One attachment option's settings from the chat configuration: its icon, label, whether it is on, and its sheet's texts. */
class ChatAttachmentConfig(
    @SerializedName("icon") private val icon: IconData? = null,
    @SerializedName("label") private val label: TextData2? = null,
    @SerializedName("enabled") private val enabled: Boolean? = null,
    @SerializedName("texts") private val texts: Texts? = null,
) : Serializable {
    fun icon(): IconData? = icon

    fun label(): TextData2? = label

    fun enabled(): Boolean? = enabled

    fun texts(): Texts? = texts

    /** The recording sheet's title, subtitle, example line and button. */
    class Texts(
        @SerializedName("title") private val title: TextData2? = null,
        @SerializedName("subtitle") private val subtitle: TextData2? = null,
        @SerializedName("example") private val example: TextData2? = null,
        @SerializedName("button") private val button: ButtonData? = null,
    ) : Serializable {
        fun title(): TextData2? = title

        fun subtitle(): TextData2? = subtitle

        fun example(): TextData2? = example

        fun button(): ButtonData? = button
    }
}
