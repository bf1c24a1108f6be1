/*
 * Holds the data for a promo rail snippet, read from JSON through Gson by the keys named in each
 * SerializedName annotation. The click actions and background colour override members declared by
 * the supertypes, so code that works with those types can read them from this class.
 */
package com.zomato.ui.lib.organisms.snippets.promo.type6

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every constructor parameter has a default, so the class can be built with no arguments. bgColor
 * is a var, so it can be replaced after the object is built.
 */
class PromoRailType6Data(

    @SerializedName("should_auto_scroll")
    @Expose
    private var shouldAutoScroll: Boolean? = false,

    @SerializedName("auto_scroll_duration")
    @Expose
    private val autoScrollDuration: Long? = 0L,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

) : InteractiveBaseSnippetData(), SpanLayoutHolder, RecyclerItemData, BgColorProvider {
}
