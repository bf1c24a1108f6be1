/*
 * Turns chat network responses and the global chat theme into the UI-kit data objects the chat
 * window renders: buttons, timestamps, header and card data, colour sets, label colours and a
 * loader payload. The functions keep no state of their own. They read shared state from
 * ChatConfigHolder.chatTheme, ChatConstants.sessionConfig and the application held by
 * ChatSdkInitializer, so results depend on those being set before the call. Missing theme values
 * travel through as nulls instead of failing. mapHeaderData reuses toCardData and keeps only its
 * title, subtitle and image.
 */
package com.zomato.chatsdk.curator

import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.ButtonResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatTextBlockResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatTextHolder
import com.zomato.chatsdk.chatcorekit.network.response.TimeProvider
import com.zomato.chatsdk.chatuikit.data.BottomContainerData
import com.zomato.chatsdk.chatuikit.data.ChatHeaderData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.ChatWindowPayload
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.utils.ChatConfigHolder
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.chatsdk.chatuikit.data.CardData
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.CompressorItem
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.chatuikit.data.colorData.ColorSetData
import com.zomato.chatsdk.chatuikit.data.colorData.LabelColorData

object CuratorUiMapper {

    /**
     * A null response gives null, but a response whose button is null still yields a
     * BottomContainerData wrapping null.
     */
    fun buildButton(response: ButtonResponse?): BottomContainerData? {
        if (response == null) return null
        // apply changes the response's own button in place and fills only unset fields. For
        // example, a button with type null and size "large" ends up as "solid" and "large".
        val data = response.button?.apply {
            type = type ?: "solid"
            size = size ?: "medium"
        }
        return BottomContainerData(data)
    }

    /**
     * Only RECEIVER takes the receiver bubble's timestamp colour; every other sender type takes
     * the sender bubble's colour. Both branches format the time the same way and allow one to two
     * lines.
     */
    fun buildTimestampText(owner: SenderType, timestamp: Long): TextData2 {
        return if (owner == SenderType.RECEIVER) {
            TextData2(
                TimeFormatter.formatTime(timestamp),
                ChatConfigHolder.chatTheme?.theme?.bubbleColors?.receiver?.timestampColor,
                minLines = 1,
                maxLines = 2
            )
        } else {
            TextData2(
                TimeFormatter.formatTime(timestamp),
                ChatConfigHolder.chatTheme?.theme?.bubbleColors?.sender?.timestampColor,
                minLines = 1,
                maxLines = 2
            )
        }
    }

    /** The window's compressor row: the line telling that sent pictures are being compressed. */
    fun getCompressorData(): CompressorItem? =
        CompressorItem(TextData2(text = ChatSdkInitializer.requireApplication().getString(R.string.chat_sdk_compressing_images), maxLines = 1))

    /** The chat header a session's header block shows: its title, subtitle and image. */
    fun mapHeaderData(response: ChatTextBlockResponse): ChatHeaderData =
        toCardData(response).let { ChatHeaderData(it.title, it.subtitle, it.image, null) }

    /**
     * A null item list becomes an empty list, so the card always gets a non-null list. Each item
     * keeps only its label and value.
     */
    fun toCardData(response: ChatTextBlockResponse): CardData {
        val items = response.items?.map { item -> ChatItemData(item.label, item.value) }
            ?.toList()
        return (CardData(
            response.title,
            response.subtitle,
            response.image,
            items.orEmpty(),
            response.bottomRadius,
            response.topRadius,
            response.tagData)
        )
    }

    /**
     * The text, background, break, label and stroke colours come from colors and are all null when
     * colors is null. The border and option colours come from the global chat theme whatever
     * colors is.
     */
    fun buildColorData(colors: TimeProvider?) = ColorSetData(
        primaryTextColor = colors?.primaryTextColor(),
        secondaryTextColor = colors?.secondaryTextColor(),
        bgColor = colors?.bgColor,
        primaryBreak = colors?.primaryBreakColor(),
        secondaryBreak = colors?.secondaryBreakColor(),
        labelColor = colors?.labelColor(),
        secondaryStrokeColor = colors?.strokeColor(),
        leftChatBorderColor = ChatConfigHolder.chatTheme?.theme?.bubbleColors?.sender
            ?.borderColor,
        rightChatBorderColor = ChatConfigHolder.chatTheme?.theme?.bubbleColors?.sender
            ?.borderColor,
        optionIconBgColor = ChatConfigHolder.chatTheme?.theme?.widgetColors
            ?.optionColors
            ?.iconBgColor,
        optionsTextColor = ChatConfigHolder.chatTheme?.theme?.widgetColors
            ?.optionTextColors
            ?.textColor,
        dailogCtaTextColor = ChatConfigHolder.chatTheme?.theme?.widgetColors
            ?.optionColors
            ?.ctaTextColor,
        orderSnippetBgColor = ChatConfigHolder.chatTheme?.theme?.widgetColors
            ?.optionColors
            ?.snippetBgColor,
    )

    /**
     * The text colour passed to ZTextData.create is a fixed resource and does not depend on holder.
     */
    fun buildLabelData(holder: ChatTextHolder?): LabelColorData {
        // A null holder still yields a LabelColorData, with null colours and radii and text built
        // from a null title.
        return LabelColorData(
            bgColor = holder?.bgColor(),
            textColor = holder?.showText(),
            topRadius = holder?.topRadius(),
            bottomRadius = holder?.bottomRadius(),
            textData = ZTextData.create(
                type = 10,
                textData = holder?.title(),
                textColor = R.color.sushi_grey_600,
                textAlignment = "center"
            )
        )
    }

    /**
     * The payload is built only when the session config's loader supplies both an image and an
     * animation.
     */
    fun buildAnimationData(): ChatWindowPayload? {
        val loader = ChatConstants.sessionConfig?.loaderData()
        val image = loader?.image()
        val animation = loader?.animation()
        // If the session config, the loader, the image or the animation is missing, the result is
        // null rather than a partial payload.
        return if (image != null && animation != null) {
            ChatWindowPayload(image, animation)
        } else {
            null
        }
    }
}
