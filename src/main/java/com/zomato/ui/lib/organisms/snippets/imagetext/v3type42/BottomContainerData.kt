/*
 * Holds the background colour and title of a snippet's bottom strip, read by Gson from the
 * bg_color and title keys, and exposes the title through TitleDataProvider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

data class BottomContainerData(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null
) : Serializable, TitleDataProvider
