package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatuikit.data.ChatSDKActionData
import com.zomato.chatsdk.chatuikit.data.CtaButtonData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** A CTA banner the chat screen opens: its texts and image, its buttons, its options as pills and its footer button. */
data class CtaBannerData(
    val title: TextData?,
    val subtitle: TextData?,
    val ctaButton: ArrayList<CtaButtonData>?,
    val optionsList: List<ChatSDKActionData>?,
    val footerButton: ButtonData?,
    val image: ImageData?,
)
