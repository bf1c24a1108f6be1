package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcelable
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import kotlinx.parcelize.Parcelize

/** The video page's info row: an image beside a title and a subtitle. */
@Parcelize
data class VideoActionTopButtonInfo(
    val image: Image? = null,
    val title: Text? = null,
    val subtitle: Text? = null,
) : Parcelable {
    @Parcelize
    data class Image(val imageData: ImageData? = null) : Parcelable

    @Parcelize
    data class Text(val textData: TextData? = null) : Parcelable
}
