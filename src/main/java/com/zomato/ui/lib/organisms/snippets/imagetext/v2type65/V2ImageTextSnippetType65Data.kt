/*
 * Models one list snippet as an optional media section, three optional sections (top, middle and
 * bottom) and a click action, each filled by Gson from its snake_case key. All properties default
 * to null, so a section absent from the payload stays null and must be checked before use.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * clickAction is a var overriding the ClickActionProvider property, so it stays reassignable after
 * parsing while the other fields are fixed once built.
 */
data class V2ImageTextSnippetType65Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("media_container") val mediaContainer: MediaContainer? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("middle_container") val middleContainer: MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
) : RecyclerItemData, SpanLayoutHolder, BaseSnippetData(), ClickActionProvider
