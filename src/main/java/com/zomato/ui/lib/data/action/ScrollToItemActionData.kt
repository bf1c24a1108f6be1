package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** An action that scrolls the page's list to the item with [id]. */
class ScrollToItemActionData(
    @Expose @SerializedName("id") val id: String? = null
) : ActionData
