package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * A text message's bubble: its text, the info icon beside it, the colour its text is drawn in (over the text's
 * own) and whether a long text has been opened in full.
 */
class TextBubbleData(
    val text: TextData2,
    val infoIcon: IconData? = null,
    val textColor: ColorData? = null,
    var isExpanded: Boolean = false,
) : UploadItem(textData = text), ChatCacheData {
    /** A text bubble's kept value goes under its message's id; it has no file to fetch. */
    override val key: String? get() = messageId

    override fun getCacheSource(): String? = null
}
