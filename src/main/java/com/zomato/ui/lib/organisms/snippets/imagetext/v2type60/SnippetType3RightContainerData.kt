/*
 * Holds the optional title and subtitle text read from the "title" and "subtitle" JSON keys. Both
 * fields default to null and override the matching BgColorProvider2 members.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

data class SnippetType3RightContainerData(
    @Expose @SerializedName(value = "title") override val titleData: TextData2? = null,
    @Expose @SerializedName(value = "subtitle") override val subtitleData: TextData2? = null
) : Serializable, BgColorProvider2
