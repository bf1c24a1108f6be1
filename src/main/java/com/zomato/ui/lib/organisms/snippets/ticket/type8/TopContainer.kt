package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Gson model for the strip above the ticket; every field defaults to null, so missing keys leave
 * that part unset.
 */
data class TopContainer(
    @SerializedName("title") @Expose private val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
    @SerializedName("separator") @Expose private val separator: SnippetConfigSeparator? = null
) : BaseTrackingData(), TitleDataProvider {
    /**
     * Serves titleData through TitleDataProvider, so shared title binding can read it.
     */
    override fun getTitleData() = titleData

    fun getBgColor() = bgColor

    fun getSeparator() = separator
}
