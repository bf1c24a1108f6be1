package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A document the chat offers for download: its id, address and file name, the text shown when it cannot be had, and whether it is downloading now. */
class DownloadableDocumentData(
    val documentId: String? = null,
    val url: String? = null,
    val fileName: String? = null,
    val errorText: TextData? = null
) : Serializable {
    var isDownloading: Boolean = false
}
