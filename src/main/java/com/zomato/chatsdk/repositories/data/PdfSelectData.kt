package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A PDF the user picked to send: its uri, the line describing it (pages, size), its metadata and the icon it is shown with. */
data class PdfSelectData(
    val uri: String?,
    val fileDetails: TextData?,
    val mediaMetaData: MediaMetaData?,
    val icon: ImageData? = null,
) : Serializable
