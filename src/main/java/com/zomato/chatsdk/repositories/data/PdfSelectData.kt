package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A PDF the user picked to send: its uri, the line describing it (pages, size) and its metadata. */
data class PdfSelectData(
    val uri: String?,
    val fileDetails: TextData?,
    val mediaMetaData: MediaMetaData?,
) : Serializable
