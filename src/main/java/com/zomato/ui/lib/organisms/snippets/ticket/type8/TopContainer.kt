/*
 * Models the ticket snippet's top strip, parsed from the title, bg_color and separator keys, each
 * null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * titleData is exposed through TitleDataProvider; bgColor and separator are private and read only
 * through the getters below.
 */
data class TopContainer(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
    @SerializedName("separator") @Expose private val separator: SnippetConfigSeparator? = null
) : BaseTrackingData(), TitleDataProvider {

    fun getBgColor() = bgColor

    fun getSeparator() = separator
}
