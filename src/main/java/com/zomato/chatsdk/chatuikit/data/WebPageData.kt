package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** A message's web content opened full screen: its [html], and the message ([owner]) whose sender names the page. */
data class WebPageData(
    val html: String?,
    val owner: WebPageOwner?,
) : Serializable {
    /** Who the page is from: the sender's name. */
    data class WebPageOwner(val textData: TextData2?) : Serializable
}
