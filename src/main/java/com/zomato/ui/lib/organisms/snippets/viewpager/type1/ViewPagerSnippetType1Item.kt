package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** One page of view-pager snippet type 1 from the server: its click action. */
data class ViewPagerSnippetType1Item(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
