package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** One page of view-pager snippet type 2: a page that can be chosen, by its id. */
data class ViewPagerSnippetType2Item(
    @Expose @SerializedName("id") val id: String? = null
) : BaseTrackingData(), Serializable
