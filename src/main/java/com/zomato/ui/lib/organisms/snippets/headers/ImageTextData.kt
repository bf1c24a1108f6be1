/*
 * One image and one title, read from the JSON keys image and title. imageData overrides a
 * BgColorProvider2 property and titleData a TitleDataProvider one, so shared code can read both
 * through those interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ImageTextData(
        @Expose
        @SerializedName("image")
        override val imageData: ImageData2? = null,

        @Expose
        @SerializedName("title")
        override val titleData: TextData2? = null
) : BgColorProvider2, TitleDataProvider, Serializable
